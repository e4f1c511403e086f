/*
 * Lists the operations that both the version-checking facade and the API 21 implementation
 * provide: registering a listener, creating and releasing the session, swapping the UI callback,
 * pushing state and observing the token.
 */
package cz.garrolix.android.common.media.controller.session

import android.media.session.MediaSession
import cz.garrolix.android.common.media.model.Playback

@Suppress("NullChecksToSafeCall")
interface MediaSessionManagerContract {
    fun connectMediaComponentListener(listener: MediaSessionManager.MediaControllerListener)
    fun setup(playback: Playback)
    fun release()
    fun connectUI(buttonCallback: MediaSessionManager.ButtonCallback)
    fun disconnectUI()
    fun updateSessionState()
    var onMediaSessionTokenUpdated: ((MediaSession.Token?) -> Unit)?
}
