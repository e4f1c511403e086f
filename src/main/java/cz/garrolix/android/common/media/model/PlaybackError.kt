/*
 * Wraps failures from the init, start and runtime phases of playback; Init and Start pass on their
 * throwable, while Runtime carries none.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.media.MediaListenerError
import cz.garrolix.android.common.media.PlayResult

sealed class PlaybackError(val errorThrowable: Throwable? = null) {
    data class Init(val playResultFailure: PlayResult.Failure) : PlaybackError(playResultFailure.throwable)
    data class Start(val playbackStartError: PlaybackStartError) : PlaybackError(playbackStartError.errorThrowable)
    data class Runtime(val mediaListenerError: MediaListenerError) : PlaybackError()
}
