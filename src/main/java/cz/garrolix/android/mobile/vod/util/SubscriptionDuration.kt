/*
 * Holds a parsed subscription length as a count of days, months or years.
 */
package cz.garrolix.android.mobile.vod.util

data class SubscriptionDuration(
        val howMany: Int,
        val period: Period
) {

    enum class Period {
        DAY,
        MONTH,
        YEAR
    }
}
