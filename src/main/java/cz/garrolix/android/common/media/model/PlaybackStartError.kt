/*
 * Reasons playback cannot start, each with a fixed message; only PlayableLoadError carries a
 * throwable, exposed as errorThrowable.
 */
package cz.garrolix.android.common.media.model

sealed class PlaybackStartError(val message: String, val errorThrowable: Throwable? = null) {
    object PinProtectedPlayable : PlaybackStartError("Can't play PIN protected content")
    object PlayableCantBePlayed : PlaybackStartError("The content is not allowed to be played")
    data class PlayableLoadError(val throwable: Throwable) : PlaybackStartError("Cannot load playable", throwable)
    object MissingPlaybackUrlError : PlaybackStartError("Playback url is missing")
}
