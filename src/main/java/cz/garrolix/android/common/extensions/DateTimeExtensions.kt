/*
 * Joda-Time helpers for DateTime and Duration: cutting a time down to the whole hour, inclusive
 * comparisons and range checks, a same-day test, and turning durations into short text. The range
 * and day checks are built on the two inclusive comparisons declared here.
 */
package cz.garrolix.android.common.extensions

import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.format.PeriodFormatterBuilder

/**
 * Subtracts the current millis, seconds and minutes in turn, so 10:47:31.250 becomes 10:00:00.000.
 */
fun DateTime.hourFloor(): DateTime = this.minusMillis(this.millisOfSecond)
        .minusSeconds(this.secondOfMinute)
        .minusMinutes(this.minuteOfHour)

fun DateTime.isEqualOrAfter(dateTime: DateTime): Boolean = this.isEqual(dateTime) || this.isAfter(dateTime)
fun DateTime.isEqualOrBefore(dateTime: DateTime): Boolean = this.isEqual(dateTime) || this.isBefore(dateTime)

/**
 * Ignoring DST and shifting {this} (beginning or ending of DST) to be consistent within alternating DST
 */
fun DateTime.withDaylightSaving(): DateTime {
    // Start of day plus the wall-clock milliseconds of day; the added millis are elapsed time, so
    // on a DST-shift day the result can differ by the shift.
    return withTimeAtStartOfDay()
            .plusMillis(millisOfDay)
}

/**
 * Both ends are inclusive.
 */
fun DateTime.isIn(start: DateTime, end: DateTime): Boolean {
    return this.isEqualOrAfter(start) && this.isEqualOrBefore(end)
}

fun DateTime.isToday(now: DateTime): Boolean {
    // Half-open window from the start of now's day up to, but not including, the next day's start.
    return this.isEqualOrAfter(now.withTimeAtStartOfDay()) &&
            this.isBefore(now.withTimeAtStartOfDay().plusDays(1))
}

fun Duration.printHoursAndMinutes(): String {
    // No zero-printing rule is set, so zero fields are dropped: 90 minutes prints as "1 h 30 m".
    val formatter = PeriodFormatterBuilder()
            .appendDays().appendSuffix(" d ")
            .appendHours().appendSuffix(" h ")
            .appendMinutes().appendSuffix(" m")
            .toFormatter()

    return formatter.print(this.toPeriod())
}

fun Duration.print(printSeconds: Boolean = false): String {
    // printZeroAlways and two-digit padding apply to hours, minutes and seconds, not days: 90
    // minutes prints "01:30", or "01:30:00" with seconds.
    var formatterBuilder = PeriodFormatterBuilder()
            .appendDays().appendSuffix(".")
            .printZeroAlways().minimumPrintedDigits(2)
            .appendHours().appendSuffix(":")
            .appendMinutes()

    if (printSeconds) {
        formatterBuilder = formatterBuilder.appendSuffix(":")
                .appendSeconds()
    }

    return formatterBuilder.toFormatter().print(this.toPeriod())
}

/**
 * Integer division truncates the epoch millis toward zero.
 */
val DateTime.seconds: Long
    get() = millis / 1000
