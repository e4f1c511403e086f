/*
 * Event that carries the Throwable behind a failed favorites action to its handler.
 */
package cz.garrolix.android.mobile.vod.event

class FavoriteActionFailedEvent(val throwable: Throwable)
