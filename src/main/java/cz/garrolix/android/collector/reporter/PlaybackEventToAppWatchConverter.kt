/*
 * Maps a reporter playback event to an action and a reason, then has AppWatchBuilder build the
 * AppWatch record. PlaybackReporter also calls the second convert directly for watching and
 * audio-switch reports.
 */
package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.model.flowType.AppWatch
import javax.inject.Inject

class PlaybackEventToAppWatchConverter @Inject internal constructor(
    private val appWatchBuilder: AppWatchBuilder
) {

    /**
     * Only a seek has a duration: the length of the jump. An unknown position is sent as -1.
     */
    fun convert(playbackInfo: ReporterPlaybackInfo, event: ReporterPlaybackEvent, audioTrack: String?): AppWatch {
        // The when is an expression over a sealed class, so a new event subclass must be mapped
        // here before the code compiles. Three events end as STOP, and only their reason tells
        // them apart.
        val (action, reason) = when (event) {
            is ReporterPlaybackEvent.Start -> PlaybackReporter.Action.START to PlaybackReporter.ReportReason.USER_ACTION
            is ReporterPlaybackEvent.StopBeforeStart -> PlaybackReporter.Action.STOP to PlaybackReporter.ReportReason.USER_STOP
            is ReporterPlaybackEvent.Pause -> PlaybackReporter.Action.PAUSE to PlaybackReporter.ReportReason.USER_ACTION
            is ReporterPlaybackEvent.Resume -> PlaybackReporter.Action.RESUME to PlaybackReporter.ReportReason.USER_ACTION
            is ReporterPlaybackEvent.Seek -> PlaybackReporter.Action.SEEK to
                    if (event.automatic) PlaybackReporter.ReportReason.AUTOMATIC else PlaybackReporter.ReportReason.USER_ACTION
            is ReporterPlaybackEvent.Shutdown -> PlaybackReporter.Action.STOP to PlaybackReporter.ReportReason.SHUTDOWN
            is ReporterPlaybackEvent.StalledState -> PlaybackReporter.Action.STOP to PlaybackReporter.ReportReason.STALLED_STATE
        }
        val duration = (event as? ReporterPlaybackEvent.Seek)?.seekMs
        // Example: Seek(position = 5000, seekMs = 30000, automatic = true) gives SEEK, AUTOMATIC,
        // duration 30000 and position 5000. Pause(null) gives duration null and position -1.
        return convert(playbackInfo, action, reason, duration, event.position ?: -1, audioTrack)
    }

    fun convert(
        playbackInfo: ReporterPlaybackInfo,
        action: PlaybackReporter.Action,
        reason: PlaybackReporter.ReportReason,
        duration: Long?,
        position: Long,
        audioTrack: String?
    ): AppWatch {
        // Only a broadcast carries a mode, so a VOD passes null.
        val mode = (playbackInfo as? ReporterPlaybackInfo.Broadcast)?.mode
        return appWatchBuilder.createAppWatch(action, mode, reason, playbackInfo, duration, position, audioTrack)
    }
}
