/*
 * Keeps one platform MediaSession and feeds it playback state and metadata. setup creates the
 * session lazily, installs a callback, pushes a default state and publishes the token; every setup
 * then rebuilds metadata from the Playable. A poster image is loaded asynchronously through Glide
 * before the metadata is published. While the state is PLAYING, a one-second timer polls the
 * listener so the reported position keeps moving. connectMediaComponentListener must run before
 * setup, updateSessionState or disconnectUI, because those read lateinit fields. release tears
 * everything down, and a later setup builds a fresh session.
 */
package cz.garrolix.android.common.media.controller.session

import android.content.Context
import android.media.MediaMetadata
import android.media.Rating
import android.media.session.MediaSession
import android.media.session.PlaybackState
import com.bumptech.glide.Glide
import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.common.media.model.BroadcastPlayable
import cz.garrolix.android.common.media.model.Playable
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.rx.Rx
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

internal class MediaSessionManagerApi21(
        val context: Context
) : MediaSessionManagerContract {

    companion object {
        /**
         * Serves as both the initial delay and the interval, so the first refresh comes one second
         * after PLAYING is reported.
         */
        private const val STATE_UPDATE_PERIOD_MS = 1000L
        /**
         * The poster is requested at 512x512 pixels before it becomes the album art.
         */
        private const val METADATA_IMAGE_SIZE_PX = 512
    }

    /**
     * Set only by connectMediaComponentListener; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaControllerCallback: MediaSession.Callback
    private lateinit var mediaControllerListener: MediaSessionManager.MediaControllerListener

    /**
     * Null before the first setup and after release; every session call uses a safe call, so those
     * calls then do nothing.
     */
    private var mediaSession: MediaSession? = null
    override var onMediaSessionTokenUpdated: ((MediaSession.Token?) -> Unit)? = null

    /**
     * When non-null, this wins over mediaControllerCallback when setup creates a new session.
     */
    private var uiCallback: MediaSession.Callback? = null

    /**
     * Holds the pending poster load, which is disposed whenever new metadata is requested or the
     * session is released.
     */
    private val requestDisposables = CompositeDisposable()
    /**
     * Holds at most one periodic task; a size of zero is how schedulePositionUpdate knows nothing
     * is running.
     */
    private val stateUpdateDisposables = CompositeDisposable()

    // Forwards play/pause from the media session to the given button callback
    private fun convertButtonCallback(buttonCallback: MediaSessionManager.ButtonCallback): MediaSession.Callback {
        return object : MediaSession.Callback() {
            override fun onPlay() {
                buttonCallback.onPlay()
            }

            override fun onPause() {
                buttonCallback.onPause()
            }
        }
    }

    override fun connectMediaComponentListener(listener: MediaSessionManager.MediaControllerListener) {
        mediaControllerListener = listener
        // Works because MediaControllerListener extends ButtonCallback, so the listener also
        // handles buttons when no UI is connected.
        mediaControllerCallback = convertButtonCallback(listener)
    }

    override fun setup(playback: Playback) {
        // Only the first setup after construction or release creates a session; later calls only
        // refresh the metadata.
        if (mediaSession == null) {
            Timber.d("#MediaSession initializing new session")
            mediaSession = MediaSession(context, "MediaPlayer session").also {
                it.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS or MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS)
                it.setCallback(getCallback())
                it.isActive = true
                mediaSession = it
                // Must come after the session is assigned, because updateSessionState returns
                // early while mediaSession is null.
                updateSessionState(DefaultMediaSessionStateData())
                // Token observers are notified only when a session is created, and again with null
                // on release.
                onMediaSessionTokenUpdated?.invoke(it.sessionToken)
            }
        }

        updateMetaData(playback.playable)
    }

    override fun release() {
        Timber.d("#MediaSession releasing session")
        // Pending work is disposed before the session is released, so no poster callback or timer
        // tick reaches the old session.
        requestDisposables.clear()
        unschedulePositionUpdate()
        mediaSession?.release()
        onMediaSessionTokenUpdated?.invoke(null)
        mediaSession = null
    }

    override fun connectUI(buttonCallback: MediaSessionManager.ButtonCallback) {
        Timber.d("#MediaSession ui connected")
        val callbackWrapper = convertButtonCallback(buttonCallback)

        // If no session exists yet, the wrapper is still stored in uiCallback, and setup applies
        // it through getCallback.
        mediaSession?.setCallback(callbackWrapper)
        uiCallback = callbackWrapper
    }

    override fun disconnectUI() {
        Timber.d("#MediaSession ui disconnected")
        // Switches back to the listener's callback, which requires connectMediaComponentListener
        // to have run.
        mediaSession?.setCallback(mediaControllerCallback)
        uiCallback = null
    }

    private fun getCallback() = uiCallback ?: mediaControllerCallback

    override fun updateSessionState() {
        // Pulls fresh state from the listener, so the caller does not pass any data.
        updateSessionState(mediaControllerListener.onStateDataRequested())
    }

    private fun updateSessionState(stateData: MediaSessionStateData) {
        if (mediaSession == null) return

        // Only pausable playables advertise play, pause and play/pause; any other playable gets an
        // action mask of zero.
        val canBePaused = stateData.playback?.playable?.canBePaused == true
        var actions = 0L
        if (canBePaused) {
            actions = actions or
                    PlaybackState.ACTION_PLAY_PAUSE or
                    PlaybackState.ACTION_PLAY or
                    PlaybackState.ACTION_PAUSE
        }

        Timber.d("#MediaSession changing state -> ${stateData.playerState} || ${stateData.currentPosition}")

        // Each timer tick re-enters this method, so the polling keeps itself alive while PLAYING
        // and stops on the first other state.
        if (stateData.playerState == PlayerState.PLAYING) {
            schedulePositionUpdate()
        } else {
            unschedulePositionUpdate()
        }
        // A null position is sent as -1, and the speed is fixed at 1. For example, PAUSED at 42000
        // becomes STATE_PAUSED at position 42000.
        val state = PlaybackState.Builder()
                .setState(convertPlayerState(stateData.playerState), stateData.currentPosition ?: -1, 1f)
                .setActions(actions)
                .build()

        mediaSession?.setPlaybackState(state)
    }

    private fun updateMetaData(playable: Playable) {
        Timber.d("#MediaSession updating metadata")
        requestDisposables.clear()
        MediaMetadata.Builder().also { meta ->
            playable.title?.let {
                meta.putString(MediaMetadata.METADATA_KEY_TITLE, it)
            }
            if (playable is BroadcastPlayable) {
                meta.putString(MediaMetadata.METADATA_KEY_ARTIST, playable.channel.title)
                meta.putString(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI, playable.channel.whiteLogoUrl)
            }
            playable.rating?.let {
                meta.putRating(MediaMetadata.METADATA_KEY_RATING, Rating.newStarRating(
                        Rating.RATING_5_STARS, it.toFloat()
                ))
            }
            // The year is held as a string, so "1999" becomes 1999L and a non-numeric value is
            // left out.
            playable.year?.toLongOrNull()?.let {
                meta.putLong(MediaMetadata.METADATA_KEY_YEAR, it)
            }
            playable.description?.let {
                meta.putString(MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE, it)
            }
            playable.duration?.let {
                meta.putLong(MediaMetadata.METADATA_KEY_DURATION, it.millis)
            }
            // submit().get() blocks until Glide delivers the bitmap, which is why the load is
            // wrapped in Single.fromCallable.
            val poster = playable.poster
            if (poster != null) {
                Rx.subscribeSingle(
                        Single.fromCallable { Glide.with(context)
                                .asBitmap()
                                .load(poster)
                                .override(METADATA_IMAGE_SIZE_PX, METADATA_IMAGE_SIZE_PX)
                                .submit()
                                .get()
                        },
                        {
                            // On success the album art is added and the metadata is published only
                            // now, so the title and other text appear together with the art.
                            meta.putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, it)
                            mediaSession?.setMetadata(meta.build())
                        },
                        {
                            // If the load fails, the text metadata is still published, just
                            // without art.
                            mediaSession?.setMetadata(meta.build())
                        },
                        disposables = requestDisposables
                )
            } else {
                // Without a poster there is nothing to wait for, so the metadata is published at
                // once.
                mediaSession?.setMetadata(meta.build())
            }
        }

    }

    /**
     * Several player states share one session state: PREPARING and BUFFERING both map to
     * buffering, STOPPED and COMPLETED both map to stopped, and DOWNLOADING maps to connecting.
     */
    private fun convertPlayerState(playerState: PlayerState) = when(playerState) {
        PlayerState.IDLE -> PlaybackState.STATE_NONE
        PlayerState.STOPPED -> PlaybackState.STATE_STOPPED
        PlayerState.PREPARING -> PlaybackState.STATE_BUFFERING
        PlayerState.BUFFERING -> PlaybackState.STATE_BUFFERING
        PlayerState.DOWNLOADING -> PlaybackState.STATE_CONNECTING
        PlayerState.PAUSED -> PlaybackState.STATE_PAUSED
        PlayerState.PLAYING -> PlaybackState.STATE_PLAYING
        PlayerState.COMPLETED -> PlaybackState.STATE_STOPPED
        PlayerState.ERROR -> PlaybackState.STATE_ERROR
    }

    private fun schedulePositionUpdate() {
        // Guards against stacking timers, since this method runs on every tick while PLAYING.
        if (stateUpdateDisposables.size() == 0) {
            Rx.schedule({
                updateSessionState(mediaControllerListener.onStateDataRequested())
            }, STATE_UPDATE_PERIOD_MS, STATE_UPDATE_PERIOD_MS, disposables=stateUpdateDisposables)
        }
    }

    private fun unschedulePositionUpdate() {
        // clear disposes the running timer but leaves the composite usable, so a later PLAYING
        // state can schedule again.
        stateUpdateDisposables.clear()
    }
}
