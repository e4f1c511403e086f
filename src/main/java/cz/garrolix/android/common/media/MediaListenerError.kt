/*
 * Closed set of player errors; only the ExoPlayer case passes its exception as throwable, the
 * native and DRM cases leave it null.
 */
package cz.garrolix.android.common.media

import com.google.android.exoplayer2.ExoPlaybackException

sealed class MediaListenerError(val throwable: Throwable? = null) {

    data class ExoPlayerFailure(val exoPlaybackException: ExoPlaybackException) : MediaListenerError(exoPlaybackException)
    data class NativeVideoPlayerError(val errorMsg: String) : MediaListenerError()
    object DrmPlaybackFailure : MediaListenerError()
}
