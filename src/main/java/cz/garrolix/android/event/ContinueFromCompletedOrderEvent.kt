/*
 * Event carrying the screen from which a completed order was continued.
 */
package cz.garrolix.android.event

import cz.garrolix.android.screenmanager.ScreenType

class ContinueFromCompletedOrderEvent(
		val originScreen: ScreenType
)
