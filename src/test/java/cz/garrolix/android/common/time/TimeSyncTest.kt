/*
 * Checks that synchronising with the server's clock and zone moves TimeInfo's now and the
 * process-wide default zones. synchronizeTime changes both the JVM and the Joda default zone. The
 * test therefore saves both when the instance is built and restores them after each test, so later
 * tests do not run in the server's zone.
 */
package cz.garrolix.android.common.time

import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeSyncTest {

    private val defaultTimeZone = TimeZone.getDefault()
    private val defaultDateTimeZone = DateTimeZone.getDefault()

    @After
    fun restoreDefaultZones() {
        TimeZone.setDefault(defaultTimeZone)
        DateTimeZone.setDefault(defaultDateTimeZone)
    }

    @Test
    fun serverClockReadingIsTakenInServerZoneAndNowFollowsTheServer() {
        val timeUtil = TimeUtil()
        val prague = DateTimeZone.forID("Europe/Prague")
        val serverClock = DateTime(2031, 1, 15, 12, 0, DateTimeZone.UTC)

        // The server reading is built in UTC, but the expected instant below uses the same
        // wall-clock fields in the server zone. The assertion therefore requires those fields to
        // be read in the zone passed alongside them.
        timeUtil.synchronizeTime(TimeData(serverClock, prague))
        val now = TimeInfo(timeUtil).now

        val expected = DateTime(2031, 1, 15, 12, 0, prague)
        // The 5-second tolerance covers the time between synchronising and reading now.
        assertTrue("now $now, expected $expected", Math.abs(now.millis - expected.millis) < 5000)
        assertEquals(prague, TimeInfo(timeUtil).timeZone)
        // Synchronising must also change Joda's default zone, which is why restoreDefaultZones
        // runs after each test.
        assertEquals(prague, DateTimeZone.getDefault())
    }
}
