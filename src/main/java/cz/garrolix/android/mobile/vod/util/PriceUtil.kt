/*
 * Converts store data into display forms: a currency code into its symbol, and a subscription
 * string such as "1m" into a SubscriptionDuration. Malformed subscription strings are rejected
 * with IllegalArgumentException.
 */
package cz.garrolix.android.mobile.vod.util

class PriceUtil {

    companion object {
        @JvmStatic
        fun currencyCodeToSymbol(code: String): String {
            // Matching ignores case, so "EUR" gives "€"; an unknown code comes back exactly as it
            // was passed.
            return when (code.lowercase()) {
                "czk" -> "Kč"
                "eur" -> "€"
                "pln" -> "zł"
                else -> code
            }
        }

        @JvmStatic
        fun convertSubscriptionDuration(subscription: String): SubscriptionDuration {
            // The match is unanchored: leading digits, then the rest. For example, "12m" yields 12
            // and "m", while a suffix such as "mo" or "M" is rejected below.
            val result = Regex("(\\d+)(.+)").find(subscription) ?:
            throw IllegalArgumentException("Invalid subscription string $subscription")

            if (result.groupValues.size != 3) {
                throw IllegalArgumentException("Invalid subscription string $subscription")
            }

            val number = result.groupValues[1].toInt()
            val periodLetter = result.groupValues[2]

            val subscriptionDuration = when (periodLetter) {
                "d" -> SubscriptionDuration(number, SubscriptionDuration.Period.DAY)
                "m" -> SubscriptionDuration(number, SubscriptionDuration.Period.MONTH)
                "y" -> SubscriptionDuration(number, SubscriptionDuration.Period.YEAR)
                else -> throw IllegalArgumentException("Invalid subscription string $subscription")
            }

            return subscriptionDuration
        }
    }
}
