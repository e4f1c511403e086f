package cz.garrolix.android.collector.reporter

/**
 * What is played: a VOD entry or a channel broadcast (live, timeshift or PVR).
 */
sealed class ReporterPlaybackInfo {

    abstract val contentId: String?

    data class Vod(override val contentId: String) : ReporterPlaybackInfo()

    data class Broadcast(
        val mode: PlaybackReporter.Mode,
        val channelId: String,
        val epgId: String?,
        val startTime: Long?,
        val endTime: Long?
    ) : ReporterPlaybackInfo() {
        override val contentId: String get() = channelId
        val eventId: String? get() = epgId
        val eventStartMs: Long? get() = startTime
    }
}
