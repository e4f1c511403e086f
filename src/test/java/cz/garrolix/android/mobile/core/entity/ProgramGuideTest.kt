/*
 * Checks ProgramGuide, which holds program lists per channel. The tests cover finding the current
 * and the next program, checking whole-day coverage for one channel or for all channels, and
 * replacing programs when more are added. The Joda clock is fixed where time matters and reset to
 * the system clock after each test.
 */
package cz.garrolix.android.mobile.core.entity

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import cz.garrolix.androidapi.model.IpChannel
import cz.garrolix.androidapi.model.IpProgram
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ProgramGuideTest {

    /**
     * The midnight that every program's hour offsets count from.
     */
    private val day = DateTime(2024, 3, 10, 0, 0)
    private val news = IpChannel(id = "news")
    private val sport = IpChannel(id = "sport")
    private val guide = ProgramGuide()

    /**
     * Negative offsets or offsets past 24 reach into neighbouring days: -1 starts at 23:00 on the
     * day before, and 25 ends at 01:00 on the day after.
     */
    private fun program(id: String, fromHour: Int, toHour: Int) =
            IpProgram(eventId = id, startTime = day.plusHours(fromHour), endTime = day.plusHours(toHour))

    @After
    fun useSystemClock() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun currentProgramIsTheOneRunningAtServerTimeAndTheNextOneFollowsIt() {
        guide.addPrograms(news, listOf(program("night", 0, 6), program("morning", 6, 12), program("rest", 12, 24)))
        ServerDataContainer.timeInfo = TimeInfo(TimeUtil())
        // At exactly 06:00, morning starts and night ends, and morning is returned, so a program
        // counts as running from its start.
        DateTimeUtils.setCurrentMillisFixed(day.plusHours(6).millis)

        val current = guide.getCurrentProgramOnChannel(news)
        assertEquals("morning", current?.eventId)
        assertEquals("rest", guide.getNextProgram(news, current)?.eventId)
        // The day's last program has no next one.
        assertNull(guide.getNextProgram(news, program("rest", 12, 24)))
        // A channel with no programs has no current program.
        assertNull(guide.getCurrentProgramOnChannel(sport))
    }

    @Test
    fun wholeDayNeedsProgramsFromMidnightToMidnightOnEveryChannel() {
        guide.addPrograms(news, listOf(program("late", -1, 6), program("day", 6, 20)))
        // The late program covers from before midnight to 06:00, but 20:00 to midnight is still
        // missing.
        assertFalse(guide.hasWholeDayProgramsOnChannel(news, day))

        guide.addPrograms(news, listOf(program("evening", 20, 25)))
        // Any time within the day selects that day: 15:00 works as well as midnight.
        assertTrue(guide.hasWholeDayProgramsOnChannel(news, day.plusHours(15)))
        // Listed in start order, including programs that start before midnight or end after it.
        assertEquals(listOf("late", "day", "evening"), guide.getDayProgramsOnChannel(news, day).map { it.eventId })
        assertTrue(guide.hasWholeDayProgramsForChannels(day))

        guide.addPrograms(sport, listOf(program("match", 0, 12)))
        // One channel covering only half the day makes the all-channels check fail.
        assertFalse(guide.hasWholeDayProgramsForChannels(day))
    }

    @Test
    fun addedProgramsReplaceTheHeldProgramsStartingWithinTheirSpan() {
        guide.addPrograms(news, listOf(program("old1", 0, 10), program("old2", 10, 24)))
        guide.addPrograms(news, listOf(program("new", 8, 12)))

        // new (08–12) replaces old2, which starts at 10 within that span. old1, which starts at 0,
        // is kept even though it overlaps new.
        assertEquals(listOf("old1", "new"), guide.getDayProgramsOnChannel(news, day).map { it.eventId })
    }
}
