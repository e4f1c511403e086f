/*
 * Holds one immutable flag, isFullscreen, given when the object is created.
 */
package cz.garrolix.android.event

class FullscreenModeChangedEvent(val isFullscreen: Boolean)
