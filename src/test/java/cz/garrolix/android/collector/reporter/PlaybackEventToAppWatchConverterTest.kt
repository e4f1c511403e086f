/*
 * Checks how PlaybackEventToAppWatchConverter maps a playback description and an event onto an
 * AppWatch record. It covers a timeshift seek, a VOD pause with no position, and a stop issued
 * before a new start.
 */
package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.model.flowType.AppWatch
import org.junit.Assert.assertEquals
import org.junit.Test

class PlaybackEventToAppWatchConverterTest {

    private val converter = PlaybackEventToAppWatchConverter(AppWatchBuilder())

    @Test
    fun broadcastSeekCarriesModeEventAndJumpLength() {
        // A timeshift broadcast of channel ch1, event ch1:7, with start 1000 and a second time
        // value of 2000.
        val info = ReporterPlaybackInfo.Broadcast(PlaybackReporter.Mode.TIMESHIFT, "ch1", "ch1:7", 1000L, 2000L)

        // Seek(5000, 3000) appears in the record as position 5000 and jump 3000. The "cze"
        // language passes through as the last field.
        val appWatch = converter.convert(info, ReporterPlaybackEvent.Seek(5000L, 3000L, false), "cze")

        assertEquals(AppWatch("seek", "timeshift", 3000L, "userAction", "channel", "ch1", "ch1:7", 1000L, 5000L, "cze"), appWatch)
    }

    @Test
    fun vodPauseWithoutPositionHasNoModeAndPositionMinusOne() {
        // A VOD playback has no mode, channel event or start time. A pause with a null position
        // becomes position -1.
        val appWatch = converter.convert(ReporterPlaybackInfo.Vod("101"), ReporterPlaybackEvent.Pause(null), null)

        assertEquals(AppWatch("pause", null, null, "userAction", "vod", "101", null, null, -1L, null), appWatch)
    }

    @Test
    fun stopBeforeAnotherStartIsAUserStop() {
        // StopBeforeStart maps to the "stop" action with the "userStop" reason, whatever position
        // it is given.
        val appWatch = converter.convert(ReporterPlaybackInfo.Vod("101"), ReporterPlaybackEvent.StopBeforeStart(42L), null)

        assertEquals("stop" to "userStop", appWatch.action to appWatch.reason)
    }
}
