/*
 * Turns `Playback` objects into `ReporterPlaybackInfo` and forwards start, stalled, audio-switch
 * and shutdown events to `PlaybackReporter`. `sendStartToCollector` records the active playback so
 * a start is reported once per playback, and `sendShutDownToCollector` clears it. Audio-language
 * switches look up the language on the active playback's channel, so they are only reported
 * between a start and a shutdown. The reporter's delay comes from a debug preference at
 * construction.
 */
package cz.garrolix.android.util

import cz.garrolix.android.collector.reporter.CurrentPlaybackAndPosition
import cz.garrolix.android.collector.reporter.PlaybackReporter
import cz.garrolix.android.collector.reporter.ReporterPlaybackEvent
import cz.garrolix.android.collector.reporter.ReporterPlaybackInfo
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.LivePlayable
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.PvrPlayable
import cz.garrolix.android.common.media.model.TsPlayable
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.containers.MediaPlayerControlContainer
import cz.garrolix.android.preferences.PreferenceUtil2

import java.util.MissingResourceException

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * Util for reporting active playback to collector.
 */
@Singleton
class CollectorPlaybackUtil @Inject constructor(
    private val playbackReporter: PlaybackReporter,
    preferenceUtil2: PreferenceUtil2
) {
    /**
     * Set by `sendStartToCollector` and cleared by `reset`. Comparing with == means an equal
     * playback is not started twice.
     */
    private var activePlayback: Playback? = null
    /**
     * Language code captured when the start event is sent.
     */
    private var audioTrack: String? = null

    init {
        // The preference is in seconds and the reporter expects milliseconds; for example, 30
        // becomes 30000.
        playbackReporter.reportDelayMs = preferenceUtil2.debugCollectorPlaybackTimeoutPeriodS * 1000
    }

    private fun getReporterPlaybackInfo(playback: Playback): ReporterPlaybackInfo {
        // VOD is reported by entry id as text. A broadcast is reported by mode, channel, optional
        // EPG event and optional stream bounds in epoch millis.
        return when (playback) {
            is VodPlayback -> ReporterPlaybackInfo.Vod(playback.playable.vodEntry.id.toString())
            is BroadcastPlayback -> ReporterPlaybackInfo.Broadcast(
                mode = getCollectorMode(playback),
                channelId = playback.playable.channel.id,
                epgId = playback.playable.program?.eventId,
                startTime = playback.playable.streamStartTime?.millis,
                endTime = playback.playable.streamEndTime?.millis,
            )
        }

    }

    private fun getCollectorMode(playback: Playback): PlaybackReporter.Mode {
        // Any playable other than live, timeshift or PVR throws, so reporting such a broadcast
        // fails instead of sending a guessed mode.
        return when (val playable = playback.playable) {
            is LivePlayable -> PlaybackReporter.Mode.LIVE
            is TsPlayable -> PlaybackReporter.Mode.TIMESHIFT
            is PvrPlayable -> PlaybackReporter.Mode.PVR
            else -> throw IllegalArgumentException("Unexpected playable: $playable")
        }
    }

    fun getReporterPlaybackInfoObj(playback: Playback): ReporterPlaybackInfo {
        return getReporterPlaybackInfo(playback)
    }

    /**
     * A null playback reports nothing.
     */
    fun sendToCollector(mediaPlayback: Playback?, reporterPlaybackEvent: ReporterPlaybackEvent) {
        if (mediaPlayback == null) {
            return
        }
        playbackReporter.report(getReporterPlaybackInfo(mediaPlayback), reporterPlaybackEvent)
    }

    fun sendSwitchAudioLanguage(index: Int, position: Long) {
        Timber.d("sendSwitch audio")
        // Uses `activePlayback`, so before a start or after a shutdown the code is null and
        // nothing is sent.
        val languageCode = getLanguageCode(index,activePlayback)

        if (languageCode != null) {
            playbackReporter.reportAudioLanguageSwitch(languageCode, position)
        }
    }

    fun sendStartToCollector(mediaPlayback: Playback, index: Int?, position: Long) {
        // Positions up to 5000 ms are reported as 0; for example, 4200 becomes 0 and 5001 stays
        // 5001.
        val startPositionClear = if (position <= 5000) 0L else position

        // A repeated start for the same playback is ignored even if the index or position differ.
        if (activePlayback == mediaPlayback) {
            // Already started for this playback
            return
        }
        activePlayback = mediaPlayback
        audioTrack = getLanguageCode(index, mediaPlayback)

        sendToCollector(mediaPlayback, ReporterPlaybackEvent.Start(audioTrack, startPositionClear))
    }

    @JvmOverloads
    fun sendShutDownToCollector(playback: Playback? = null, position: Long? = null) {
        // The shutdown event needs both arguments, but `reset` runs regardless, so the next start
        // is always reported.
        if (playback != null && position != null) {
            playbackReporter.report(getReporterPlaybackInfo(playback), ReporterPlaybackEvent.Shutdown(position))
        }
        reset()
    }

    private fun reset() {
        activePlayback = null
        audioTrack = null
    }

    fun sendStalledStateToCollector(mediaPlayback: Playback?) {
        // The position comes from the shared player holder and is 0 when no player is set.
        sendToCollector(mediaPlayback, ReporterPlaybackEvent.StalledState(getPosition()))
    }

    private fun  getPosition() =
        MediaPlayerControlContainer.player?.getCurrentPosition() ?: 0L

    private fun getLanguageCode(index: Int?, mediaPlayback: Playback?) :String? {
        // A null index or a non-broadcast playback yields no code.
        return if (index != null && (mediaPlayback as? BroadcastPlayback)?.playable?.channel!=null) {

            val languages = (mediaPlayback as BroadcastPlayback).playable.channel!!.languages

            // An out-of-range index gives null; for example, with two languages, index 2 returns
            // null.
            if(index in 0 until languages.size) {
                // If the three-letter lookup throws MissingResourceException, it is logged and
                // null is returned, so no audio code is reported.
                return try {languages[index].getISO3Language()} catch (e : MissingResourceException){
                    Timber.e(e,"MissingResourceException")
                        null
                }

            }
            else
                null

        }else null
    }

		/**
		 * The provider is handed unchanged to the reporter, which can then query the current
		 * playback and position itself.
		 */
		fun setPlaybackAndPositionProvider(playbackAndPositionProvider: () -> CurrentPlaybackAndPosition) {
			playbackReporter.setPlaybackAndPositionProvider(playbackAndPositionProvider)
		}
}
