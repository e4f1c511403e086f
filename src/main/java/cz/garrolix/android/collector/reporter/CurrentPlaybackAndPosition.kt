/*
 * Holds the current playback info together with a Long position.
 */
package cz.garrolix.android.collector.reporter

data class CurrentPlaybackAndPosition(
    val playbackInfo: ReporterPlaybackInfo,
    val position: Long
)
