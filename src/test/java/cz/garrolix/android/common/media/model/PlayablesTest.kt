/*
 * Checks that each kind of Playable keeps its start position and broadcast time difference through
 * parcelling, cloning and live/timeshift conversion. It also checks how timeshift and live
 * playbacks turn those offsets into a URL and positions. The Joda clock is fixed when the test
 * instance is built, so now, the program around it and the provider's answers stay stable.
 * releaseClock hands Joda back to the system clock afterwards. The factory, converter and provider
 * share one TimeInfo and the mutable liveProgram, which one test sets to null to make conversion
 * fail.
 */
package cz.garrolix.android.common.media.model

import android.app.Application
import android.os.Parcel

import cz.garrolix.android.common.media.PlayableConverter
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.IpChannel
import cz.garrolix.androidapi.model.IpProgram
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.Record
import cz.garrolix.androidapi.model.TimeShift
import cz.garrolix.androidapi.model.vod.VodEntry
import cz.garrolix.androidapi.model.vod.VodEvent

import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayablesTest {

    /**
     * Fixing the clock in this first initialiser means every later field that reads the time, in
     * declaration order, already sees the fixed instant.
     */
    private val now = DateTime(2024, 5, 1, 20, 30).also { DateTimeUtils.setCurrentMillisFixed(it.millis) }
    private val timeInfo = TimeInfo(TimeUtil())
    /**
     * Timeshift margins of 300 and 600 seconds, that is 5 and 10 minutes, widen the timeshift
     * stream's window below.
     */
    private val channel = IpChannel("ct1", stream = "http://cdn.test/ct1.ts", timeshiftBeforeEvent = 300, timeshiftAfterEvent = 600)
    /**
     * The program runs from 30 minutes before now to 30 minutes after, and it is available for
     * timeshift.
     */
    private val program = IpProgram("ct1:7", "ct1", "News", now.minusMinutes(30), now.plusMinutes(30), availability = Program.Availability.TS)
    private var liveProgram: Program? = program
    private val provider = object : PlayableLiveDataProvider {
        override val now: DateTime get() = timeInfo.now
        override fun getCurrentLiveProgram(channel: Channel, liveTime: DateTime) = liveProgram
    }
    private val factory = PlayableFactory(provider, false, timeInfo)
    private val converter = PlayableConverter(true, timeInfo, provider)

    @After
    fun releaseClock() = DateTimeUtils.setCurrentMillisSystem()

    /**
     * Returns one playable of each of the five kinds. The VOD entry is not accessible, so
     * canBePlayed is compared between the original and the restored copy rather than assumed.
     */
    private fun everyKind(): List<Playable> {
        val entry = VodEntry(id = 5, name = "Film", accessible = false)
        return listOf(
            factory.createLivePlayable(channel),
            factory.createTsPlayable(channel, program),
            factory.createPvrPlayable(channel, Record("r1", now.minusHours(2), now.plusDays(7), eventProgram = program)),
            factory.createVodPlayable(entry, VodEvent(9)),
            factory.createVodTrailerPlayable(entry, VodEvent(10))
        )
    }

    @Test
    fun everyKindComesBackFromItsParcelWithItsOffsets() {
        everyKind().forEach { playable ->
            playable.startPositionMs = 90_000
            playable.broadcastTimeDiffMs = 4_000
            // Rewinding to position 0 after writing makes the read start at the parcelable just
            // written.
            val parcel = Parcel.obtain()
            parcel.writeParcelable(playable.parcelize(), 0)
            parcel.setDataPosition(0)

            // fromPlayableParcelable must rebuild the same concrete class, with both offsets
            // carried over.
            val restored = factory.fromPlayableParcelable(parcel.readParcelable(javaClass.classLoader)!!)

            assertEquals(playable.javaClass, restored.javaClass)
            assertEquals(playable.title, restored.title)
            assertEquals(90_000L, restored.startPositionMs)
            assertEquals(4_000, restored.broadcastTimeDiffMs)
            assertEquals(playable.canBePlayed, restored.canBePlayed)
        }
    }

    @Test
    fun everyKindClonesWithItsOwnOffsets() {
        everyKind().forEach { playable ->
            playable.startPositionMs = 90_000
            val clone = playable.clone()
            assertEquals(90_000L, clone.startPositionMs)

            // The clone must own its offset: changing it must leave the original at 90,000. The
            // class name is the assertion's message, so a failure names the kind that broke.
            clone.startPositionMs = 30_000
            assertEquals(playable.javaClass.simpleName, 90_000L, playable.startPositionMs)
        }
    }

    @Test
    fun converterSwitchesLiveAndTimeshiftKeepingOffsets() {
        val live = factory.createLivePlayable(channel).apply { startPositionMs = 60_000; broadcastTimeDiffMs = 4_000 }

        // Conversion takes the provider's current live program as the timeshift program and
        // carries both offsets over.
        val ts = converter.convertLivePlayableToTsPlayable(live)!!
        assertEquals(program, ts.program)
        assertEquals(60_000L, ts.startPositionMs)
        assertEquals(4_000, ts.broadcastTimeDiffMs)

        val back = converter.convertTsPlayableToLivePlayable(ts)
        // Converting back must give a playable equal to the original live one, with its position
        // kept.
        assertEquals(live, back)
        assertEquals(60_000L, back.startPositionMs)

        // With no current live program there is nothing to timeshift, so conversion returns null.
        liveProgram = null
        assertNull(converter.convertLivePlayableToTsPlayable(live))
    }

    @Test
    fun timeshiftPositionsFollowOffsetsAndOverrun() {
        val ts = TsPlayable(TsPlayableData(channel, program), true, timeInfo)
        // The stream starts timeshiftBeforeEvent, 5 minutes, before the program. It lasts 5 + 60 +
        // 10 = 75 minutes with the 600 s margin after the program.
        assertEquals(program.startTime.minusMinutes(5), ts.streamStartTime)
        assertEquals(Duration.standardMinutes(75), ts.streamDuration)

        // A negative start position is clamped to 0.
        ts.startPositionMs = -1
        assertEquals(0L, ts.startPositionMs)
        ts.startPositionMs = 90_500
        ts.broadcastTimeDiffMs = 10_000
        val playback = TsPlayback(ts, TimeShift("http://cdn.test/ts?e=7", program.startTime, program.endTime, null, program, false))
        // The position is appended in whole seconds with &, because the URL already has a query:
        // 90,500 ms becomes 90 and the remaining 500 ms is dropped.
        assertEquals("http://cdn.test/ts?e=7&position=90", playback.getPlaybackUrl())
        // The secondary position runs from the stream start (program start minus 5 minutes) to
        // now, 5 + 30 = 35 minutes, less the 10,000 ms broadcast difference.
        assertEquals(Duration.standardMinutes(35).millis - 10_000, playback.secondaryPositionMs)

        val live = LivePlayback(factory.createLivePlayable(channel)).apply { playable.broadcastTimeDiffMs = 10_000 }
        // Live playback counts from the program's start, 30 minutes before now, with no 5-minute
        // margin, again less the broadcast difference.
        assertEquals(Duration.standardMinutes(30).millis - 10_000, live.secondaryPositionMs)
    }
}
