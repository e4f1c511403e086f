/*
 * Adapts ExoPlayer's Player.EventListener callbacks to an optional MediaListener. It maps playback
 * states to idle, buffering, prepared and completion calls, and sorts player errors into
 * session-expired, DRM and generic failures. The prepared check is a lambda given at construction,
 * so READY is reported only when that lambda returns true, and the optional onPreparedAction runs
 * just before onPrepared. While mediaListener is null, every callback only logs.
 */
package cz.garrolix.android.common.media.exoplayer

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.HttpDataSource

import cz.garrolix.android.common.media.MediaListener
import cz.garrolix.android.common.media.MediaListenerError

import timber.log.Timber

/**
 * Translates ExoPlayer events to MediaListener calls
 */
class ExoVideoControllerEventListener @JvmOverloads constructor(
        private val isPreparedInfo: () -> Boolean,
        private val onPreparedAction: (() -> Unit)? = null
) : Player.EventListener {

    /**
     * Set by the owner after construction. Assigning null stops forwarding, while the debug
     * logging goes on.
     */
    var mediaListener: MediaListener? = null

    /**
     * playWhenReady is ignored, so reaching READY while paused is reported the same way as
     * reaching it while playing.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        Timber.d("ExoPlayer state changed, playbackState: $playbackState")
        mediaListener?.run {
            when (playbackState) {
                Player.STATE_IDLE -> onIdle()
                Player.STATE_BUFFERING -> onBuffering()
                // READY can arrive more than once, for example after buffering again. Each arrival
                // while isPreparedInfo() is true fires onPreparedAction and onPrepared again;
                // arrivals while it is false are dropped silently.
                Player.STATE_READY -> {
                    if (isPreparedInfo()) {
                        onPreparedAction?.invoke()
                        onPrepared()
                    }
                }
                Player.STATE_ENDED -> {
                    Timber.d("ExoPlayer STATE_ENDED")
                    onCompletion()
                }
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        Timber.d("onPlayerError: $error")
        // The branches are checked in order. An HTTP 401 response as the direct cause wins over
        // the DRM checks. Anything unmatched is wrapped as ExoPlayerFailure with the original
        // exception.
        mediaListener?.run {
            when {
                (error.cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode == 401 -> onSessionExpired()
                // Together these send two kinds of cause to DrmPlaybackFailure: an
                // IllegalStateException carrying the exact DrmSessionManager message, and any
                // DrmSession.DrmSessionException.
                isDrmError(error) || isDrmVendorError(error) || isDrmSessionException(error) -> onError(MediaListenerError.DrmPlaybackFailure)
                else -> onError(MediaListenerError.ExoPlayerFailure(error))
            }
        }
    }

    /**
     * Matches only when the cause's message equals the text exactly. Other wording or a null
     * message gives false.
     */
    private fun isDrmError(e: ExoPlaybackException): Boolean {
        return if (e.cause is IllegalStateException) {
            val msg = (e.cause as IllegalStateException).message
            "Media requires a DrmSessionManager" == msg
        } else false
    }

    /**
     * Needs a DrmSessionException cause whose message starts with the MediaDrm vendor-error
     * prefix; a null message gives false.
     */
    private fun isDrmVendorError(e: ExoPlaybackException): Boolean {
        return if (e.cause is DrmSession.DrmSessionException) {
            val msg = (e.cause as DrmSession.DrmSessionException).message
            return msg?.startsWith("android.media.MediaDrm\$MediaDrmStateException: Failed to handle key response: DRM vendor-defined error")
                    ?: false
        } else false
    }

    /**
     * Any DrmSessionException cause matches here, whatever its message.
     */
    private fun isDrmSessionException(e: ExoPlaybackException): Boolean {
        return e.cause is DrmSession.DrmSessionException
    }

    /**
     * This method is called when the [com.google.android.exoplayer2.SimpleExoPlayer] starts
     * or stops loading the source.
     *
     * @param isLoading Whether the source is currently being loaded.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        Timber.d("onLoadingChanged - isLoading: $isLoading")
    }

    /**
     * This method is called when the available or selected tracks change in the [com.google.android.exoplayer2.SimpleExoPlayer]
     */
    override fun onTracksChanged(trackGroupArray: TrackGroupArray, trackSelectionArray: TrackSelectionArray) {
        Timber.d("onTracksChanged - trackGroupArray: $trackGroupArray, trackSelectionArray: $trackSelectionArray")
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        Timber.d("ExoPlayerStv.onTimelineChanged(): timeline = [$timeline], manifest = [$manifest], reason = [$reason]")
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        Timber.d("ExoPlayerStv.onRepeatModeChanged(): repeatMode = [$repeatMode]")
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        Timber.d("ExoPlayerStv.onShuffleModeEnabledChanged(): shuffleModeEnabled = [$shuffleModeEnabled]")
    }

    override fun onPositionDiscontinuity(reason: Int) {
        Timber.d("ExoPlayerStv.onPositionDiscontinuity(): reason = [$reason]")
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        Timber.d("ExoPlayerStv.onPlaybackParametersChanged(): playbackParameters = [$playbackParameters]")
    }

    override fun onSeekProcessed() {
        Timber.d("ExoPlayerStv.onSeekProcessed()")
    }
}
