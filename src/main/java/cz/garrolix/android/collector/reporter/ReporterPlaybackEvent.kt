/*
 * A sealed set of playback events, which the converter maps one by one to an action and a reason.
 */
package cz.garrolix.android.collector.reporter

/**
 * A playback event reported to the collector; [position] is null when the player knew none.
 */
sealed class ReporterPlaybackEvent {

    abstract val position: Long?

    data class Start(val language: String?, override val position: Long) : ReporterPlaybackEvent()

    data class StopBeforeStart(override val position: Long) : ReporterPlaybackEvent()

    /**
     * Pause and Resume are the only events that allow a null position, which the converter sends
     * as -1.
     */
    data class Pause(override val position: Long?) : ReporterPlaybackEvent()

    data class Resume(override val position: Long?) : ReporterPlaybackEvent()

    /**
     * seekMs becomes the report's duration, and automatic selects the reason AUTOMATIC instead of
     * USER_ACTION.
     */
    data class Seek(override val position: Long, val seekMs: Long, val automatic: Boolean) : ReporterPlaybackEvent()

    data class Shutdown(override val position: Long) : ReporterPlaybackEvent()

    data class StalledState(override val position: Long) : ReporterPlaybackEvent()
}
