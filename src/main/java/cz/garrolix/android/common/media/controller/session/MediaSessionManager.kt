/*
 * Gives callers one media-session API that works on every Android version. On Lollipop (API 21)
 * and newer, every call is forwarded to MediaSessionManagerApi21. On older devices each call is a
 * no-op and the token callback reads as null. Because the class is a @Singleton, code that injects
 * it shares one instance.
 */
package cz.garrolix.android.common.media.controller.session

import android.content.Context
import android.media.session.MediaSession
import android.os.Build
import cz.garrolix.android.common.media.model.Playback
import javax.inject.Inject
import javax.inject.Singleton

@Suppress("NullChecksToSafeCall")
@Singleton
class MediaSessionManager @Inject constructor(
        context: Context
) : MediaSessionManagerContract {
    /**
     * The UI implements this to receive play and pause from the session; the session sees only
     * these two transport commands.
     */
    interface ButtonCallback {
        fun onPlay()
        fun onPause()
    }

    /**
     * Extends ButtonCallback so the same object handles buttons while no UI is connected and also
     * supplies fresh state data for each state push.
     */
    interface MediaControllerListener :
            ButtonCallback {
        fun onStateDataRequested(): MediaSessionStateData
    }

    /**
     * Stays null below API 21, which is why every delegating member below uses a safe call.
     */
    private val mediaSessionManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        MediaSessionManagerApi21(context) else null

    override var onMediaSessionTokenUpdated: ((MediaSession.Token?)->Unit)?
        get() = mediaSessionManager?.onMediaSessionTokenUpdated
        set(block) {
            mediaSessionManager?.onMediaSessionTokenUpdated = block
        }

    override fun connectMediaComponentListener(listener: MediaControllerListener) {
        mediaSessionManager?.connectMediaComponentListener(listener)
    }

    override fun setup(playback: Playback) {
        mediaSessionManager?.setup(playback)
    }

    override fun release() {
        mediaSessionManager?.release()
    }

    override fun connectUI(buttonCallback: ButtonCallback) {
        mediaSessionManager?.connectUI(buttonCallback)
    }

    override fun disconnectUI() {
        mediaSessionManager?.disconnectUI()
    }

    override fun updateSessionState() {
        mediaSessionManager?.updateSessionState()
    }
}
