/*
 * Event carrying an order's new status as a string.
 */
package cz.garrolix.android.event

class OrderStatusChangedEvent(
		val orderStatus: String
)
