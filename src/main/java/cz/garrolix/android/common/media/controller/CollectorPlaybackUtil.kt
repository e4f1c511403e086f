/*
 * Turns media playbacks into collector report records and passes start, language-switch and other
 * events to PlaybackReporter. getReporterPlaybackInfo is the single mapping behind send and
 * getReporterPlaybackInfoObj: VOD becomes Vod info keyed by entry id, and broadcasts become
 * Broadcast info with mode, channel, event and stream bounds. sendStartToCollector remembers the
 * last playback it reported, so a repeated start for the same content is dropped. The reporter
 * delay is set once at construction from a value in seconds.
 */
package cz.garrolix.android.common.media.controller

import cz.garrolix.android.collector.reporter.CurrentPlaybackAndPosition
import cz.garrolix.android.collector.reporter.PlaybackReporter
import cz.garrolix.android.collector.reporter.ReporterPlaybackEvent
import cz.garrolix.android.collector.reporter.ReporterPlaybackInfo
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.LivePlayable
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.PvrPlayable
import cz.garrolix.android.common.media.model.TsPlayable
import cz.garrolix.android.common.media.model.VodPlayable
import cz.garrolix.android.common.media.model.VodPlayback
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class CollectorPlaybackUtil @Inject constructor(
    private val playbackReporter: PlaybackReporter,
    @Named("collectorPlaybackTimeoutPeriodS") reportDelayS: Int
) {

    /**
     * Set only when a start is actually sent, and compared against each later start.
     */
    private var lastPlayback: Playback? = null

    init {
        // Converts seconds to milliseconds, for example 30 becomes 30000.
        playbackReporter.setReportDelayMs(reportDelayS * 1000L)
    }

    var positionProvider: (() -> Long)? = null

    /**
     * Only live, timeshift and PVR playables have a mode; any other playable inside a
     * BroadcastPlayback throws.
     */
    private fun getCollectorMode(playback: Playback) = when (playback.playable) {
        is LivePlayable -> PlaybackReporter.Mode.LIVE
        is TsPlayable -> PlaybackReporter.Mode.TIMESHIFT
        is PvrPlayable -> PlaybackReporter.Mode.PVR
        else -> throw IllegalArgumentException("Unexpected playable: ${playback.playable}")
    }

    private fun getVodEntryId(playback: Playback): String {
        // The cast throws ClassCastException for a non-VOD playable; isSameAsLastPlayback calls
        // this only on VodPlayback values.
        return (playback.playable as VodPlayable).vodEntry.id.toString()
    }

    private fun getReporterPlaybackInfo(playback: Playback) : ReporterPlaybackInfo {
        return when (playback) {
            is VodPlayback -> {
                ReporterPlaybackInfo.Vod(
                    playback.playable.vodEntry.id.toString()
                )
            }
            is BroadcastPlayback -> {
                // The program event id and the stream start and end times are optional and are
                // passed as null when absent.
                ReporterPlaybackInfo.Broadcast(
                    getCollectorMode(playback),
                    playback.playable.channel.id,
                    playback.playable.program?.eventId,
                    playback.playable.streamStartTime?.millis,
                    playback.playable.streamEndTime?.millis
                )
            }
        }

    }

    fun getReporterPlaybackInfoObj(playback: Playback): ReporterPlaybackInfo {
        return getReporterPlaybackInfo(playback)
    }

    fun send(playback: Playback, reporterPlaybackEvent: ReporterPlaybackEvent) {
        playbackReporter.report(getReporterPlaybackInfo(playback), reporterPlaybackEvent)
    }

    /**
     * Broadcasts match on channel id plus event id, so a new program on the same channel counts as
     * different, while two null event ids on one channel match. VOD matches on entry id, and mixed
     * kinds never match.
     */
    private fun isSameAsLastPlayback(playback: Playback): Boolean {
        val lastPlayback = lastPlayback ?: return false

        if (lastPlayback is BroadcastPlayback && playback is BroadcastPlayback) {
            return lastPlayback.playable.channel.id == playback.playable.channel.id &&
                    lastPlayback.playable.program?.eventId == playback.playable.program?.eventId
        } else if (lastPlayback is VodPlayback && playback is VodPlayback) {
            return getVodEntryId(lastPlayback) == getVodEntryId(playback)
        }

        return false
    }

    fun sendStartToCollector(playback: Playback, currentLanguage: String?, programPosition: Long) {
        // Returns before lastPlayback is updated, so the stored playback stays the first of a run
        // of duplicates.
        if (isSameAsLastPlayback(playback)) return

        lastPlayback = playback

        // Positions up to 5000 are reported as 0: for example 3200 becomes 0, while 7000 stays
        // 7000.
        val finalPosition = if (programPosition <= 5000) 0L else programPosition
        send(playback, ReporterPlaybackEvent.Start(currentLanguage, finalPosition))
    }

    /**
     * Language switches skip the playback mapping and go straight to the reporter.
     */
    fun sendSwitchAudioLanguage(currentLanguage: String, position: Long) {
        playbackReporter.reportAudioLanguageSwitch(currentLanguage, position)
    }

    fun setPlaybackAndPositionProvider(playbackAndPositionProvider: () -> CurrentPlaybackAndPosition) {
        playbackReporter.setPlaybackAndPositionProvider(playbackAndPositionProvider)
    }

}
