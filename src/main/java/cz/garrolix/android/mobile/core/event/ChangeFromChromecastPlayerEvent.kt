package cz.garrolix.android.mobile.core.event

/**
 *
 * Published when there is a message from Chromecast player
 * which should change the state of local player.
 *
 */
class ChangeFromChromecastPlayerEvent()
