/*
 * Extension helpers that place a program's start and end times against a given instant, using
 * start-of-day values for calendar-day checks.
 */
package cz.garrolix.android.common.media.extensions

import cz.garrolix.android.common.extensions.isEqualOrAfter
import cz.garrolix.android.common.extensions.isEqualOrBefore
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.androidapi.model.Program

import org.joda.time.DateTime
import org.joda.time.Seconds

/**
 * Only the start time's day matters, so a program starting at 23:30 today is not tomorrow even if
 * it ends after midnight; a null start time throws.
 */
fun Program.isTomorrow(now: DateTime) =
    startTime!!.withTimeAtStartOfDay().isEqual(now.plusDays(1).withTimeAtStartOfDay())

fun Program.isYesterday(now: DateTime) =
    startTime!!.withTimeAtStartOfDay().isEqual(now.minusDays(1).withTimeAtStartOfDay())

fun Program.isToday(now: DateTime) =
    startTime!!.withTimeAtStartOfDay().isEqual(now.withTimeAtStartOfDay())

/**
 * A null program is never live, but a non-null program with a null start or end time throws.
 */
fun Program?.isLive(now: DateTime) =
    this != null && startTime!!.isEqualOrBefore(now) && endTime!!.isEqualOrAfter(now)

fun Program?.isLive(timeInfo: TimeInfo) = isLive(timeInfo.now)

// Midpoint between start and end, rounded down to whole seconds
val Program.centerTime: DateTime inline get() {
    // Example: start 10:00:00 and end 10:00:05 give 5 seconds, 5 / 2 = 2, so the centre is
    // 10:00:02.
    val duration = Seconds.secondsBetween(startTime, endTime).seconds
    return startTime!!.plusSeconds(duration / 2)
}
