/*
 * Event that carries the Throwable from a failed load, as received, to its handler.
 */
package cz.garrolix.android.mobile.vod.event

class LoadingFailedEvent(val throwable: Throwable)
