package cz.garrolix.android.common.time

import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import timber.log.Timber

/**
 * Keeps track of local and server times
 */
@Singleton
class TimeUtil @Inject constructor() {

    /**
     * Returns time difference in ms between device and server time.
     * To get synchronized time use [TimeInfo.now]
     */
    var timeDiffMs = 0L
        private set

    /**
     * Stays UTC until the first synchronizeTime call.
     */
    var timeZone: DateTimeZone = DateTimeZone.UTC
        private set

    fun synchronizeTime(timeData: TimeData) {
        // Keeps the server's wall-clock fields but reinterprets them in the server zone, e.g.
        // 12:00+00:00 with Europe/Prague becomes 12:00+01:00 in winter.
        val modifiedServerTime = LocalDateTime(timeData.time).toDateTime(timeData.dateTimeZone)

        // The default timezone is global for the whole process.
        TimeZone.setDefault(timeData.dateTimeZone.toTimeZone())
        DateTimeZone.setDefault(timeData.dateTimeZone)

        // Only millis are used, so the new default zone does not change the difference.
        val now = DateTime.now()

        timeZone = timeData.dateTimeZone

        // Calculate time difference between device time and server time.
        timeDiffMs = modifiedServerTime.millis - now.millis

        Timber.d("#TIME synchronize --> Local now $now Orig ST ${timeData.time} Mod ST $modifiedServerTime DIFF $timeDiffMs" +
            " Server 'now' ${DateTime().plus(timeDiffMs)}")
    }


}
