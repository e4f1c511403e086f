/*
 * Joda-Time helpers that truncate a time to its hour and rebuild a time from its day's start.
 */
package cz.garrolix.androidapi.util.extensions

import org.joda.time.DateTime

fun DateTime.hourFloor(): DateTime {
    return this
            .minusMillis(this.millisOfSecond)
            .minusSeconds(this.secondOfMinute)
            .minusMinutes(this.minuteOfHour)
}

/**
 * Local millis are added as elapsed time, so after a one-hour forward clock shift that day, 10:00
 * becomes 11:00.
 */
fun DateTime.withDaylightSaving(): DateTime {
    return this.withTimeAtStartOfDay().plusMillis(this.millisOfDay)
}
