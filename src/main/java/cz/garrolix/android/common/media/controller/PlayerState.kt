/*
 * Lists player states, each flagged as loading or as playback-ready; no state is both.
 */
package cz.garrolix.android.common.media.controller

enum class PlayerState(
    val isLoading: Boolean,
    val isPlaybackReady: Boolean
) {
    IDLE(false, false),
    DOWNLOADING(true, false),
    PREPARING(true, false),
    BUFFERING(true, false),
    PLAYING(false, true),
    PAUSED(false, true),
    STOPPED(false, true),
    COMPLETED(false, false),
    ERROR(false, false);
}
