/*
 * Formats durations given in any TimeUnit as h:mm:ss text.
 */
package cz.garrolix.android.util

import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimeFormatter @Inject constructor() {

    /**
     * E.g. 3725 seconds gives "1:02:05".
     */
    fun toHms(duration: Long, unit: TimeUnit): String {
        val seconds = unit.toSeconds(duration)
        // toSeconds truncates, so 1999 ms shows as "0:00:01". Hours are not capped at 24.
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
