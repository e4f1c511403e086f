/*
 * Outcome of MediaPlayer.play: success, or failure with an error and optional cause.
 */
package cz.garrolix.android.common.media

sealed class PlayResult {
    object Success: PlayResult()
    data class Failure @JvmOverloads constructor(val playResultError: PlayResultError, val throwable: Throwable? = null): PlayResult()
}
