/*
 * Turns playback events into AppWatch records sent under "appWatch". It also runs a repeating
 * WATCHING report from a Start or Resume until any later event other than Seek. report stores the
 * latest playback info and the audio track from Start, and later reports reuse both.
 */
package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.model.flowType.AppWatch
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.SerialDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Reports playback events as AppWatch; while content plays, it also reports the current position
 * every [reportDelayMs], read from the playback and position provider.
 */
class PlaybackReporter @Inject constructor(
    private val collectorApi: CollectorApi,
    private val converter: PlaybackEventToAppWatchConverter
) {

    enum class Action { START, STOP, PAUSE, RESUME, SEEK, WATCHING, AUDIO_SWITCH }

    enum class Mode { LIVE, TIMESHIFT, PVR }

    enum class ReportReason { USER_ACTION, USER_STOP, AUTOMATIC, TIMEOUT, SHUTDOWN, STALLED_STATE }

    enum class Type { VOD, CHANNEL }

    /**
     * This value is read only when a watching timer starts, so a change takes effect at the next
     * Start or Resume.
     */
    var reportDelayMs: Int = DEFAULT_REPORT_DELAY_MS

    private var playbackAndPositionProvider: (() -> CurrentPlaybackAndPosition)? = null
    private var playbackInfo: ReporterPlaybackInfo? = null
    private var audioTrack: String? = null
    private val watchingReports = SerialDisposable()

    fun setReportDelayMs(reportDelayMs: Long) {
        this.reportDelayMs = reportDelayMs.toInt()
    }

    fun setPlaybackAndPositionProvider(playbackAndPositionProvider: () -> CurrentPlaybackAndPosition) {
        this.playbackAndPositionProvider = playbackAndPositionProvider
    }

    fun report(playbackInfo: ReporterPlaybackInfo, event: ReporterPlaybackEvent) {
        this.playbackInfo = playbackInfo
        if (event is ReporterPlaybackEvent.Start) {
            audioTrack = event.language
        }
        send(converter.convert(playbackInfo, event, audioTrack))
        // A Seek leaves a running timer as it is. Other non-starting events cancel the timer,
        // because setting null on the SerialDisposable disposes the previous subscription; a new
        // Start replaces the timer the same way.
        when (event) {
            is ReporterPlaybackEvent.Start, is ReporterPlaybackEvent.Resume -> startWatchingReports()
            is ReporterPlaybackEvent.Seek -> {}
            else -> watchingReports.set(null)
        }
    }

    fun reportAudioLanguageSwitch(language: String?, position: Long) {
        audioTrack = language
        // Nothing is sent until report has stored playback info, but the language is still kept
        // for later reports.
        playbackInfo?.also { playbackInfo ->
            send(converter.convert(playbackInfo, Action.AUDIO_SWITCH, ReportReason.USER_ACTION, null, position, language))
        }
    }

    private fun startWatchingReports() {
        val periodMs = reportDelayMs.toLong()
        // The first tick comes one period after the start, not at once. With the default 60000 ms,
        // the first WATCHING report arrives a minute after Start, runs on the main thread and
        // carries duration 60000.
        watchingReports.set(Observable.interval(periodMs, periodMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                // Playback info and position come from the provider, not from the stored info. If
                // no provider has been set, the tick sends nothing.
                playbackAndPositionProvider?.invoke()?.also { current ->
                    send(converter.convert(current.playbackInfo, Action.WATCHING, ReportReason.TIMEOUT, periodMs, current.position, audioTrack))
                }
            })
    }

    private fun send(appWatch: AppWatch) = collectorApi.send(APP_WATCH, appWatch)
}

private const val APP_WATCH = "appWatch"
private const val DEFAULT_REPORT_DELAY_MS = 60_000
