package cz.garrolix.android.common.time

import dagger.Reusable
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration

/**
 * Keeps track of local and server times
 */
@Reusable
class TimeInfo @Inject constructor(private val timeUtil: TimeUtil) {

    /**
     * Computes and returns time on synchronized server side.
     *
     * @return server time [org.joda.time.DateTime]
     */
    val now: DateTime
        get() = DateTime().plus(timeUtil.timeDiffMs)

    /**
     * Returns time zone set by the last server time synchronization.
     */
    val timeZone: DateTimeZone
        get() = timeUtil.timeZone

    /**
     * Calculates remaining time for event according to server time.
     *
     * @return remaining time
     */
    fun getRemainingTime(endTime: DateTime): Duration {
        // Negative once endTime is past server time, e.g. end 10:00 with server now 10:05 gives
        // minus five minutes.
        return Duration(now, endTime)
    }


}
