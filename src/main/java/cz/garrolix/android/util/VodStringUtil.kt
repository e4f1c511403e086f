/*
 * Builds display strings for a VOD shopping item from Android resources. One method formats the
 * subscription price as amount, currency symbol and a pluralized period. The other lists what the
 * item contains, counting movies and channels.
 */
package cz.garrolix.android.util

import android.content.res.Resources
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItem
import cz.garrolix.android.mobile.vod.util.PriceUtil
import cz.garrolix.android.mobile.vod.util.SubscriptionDuration
import java.text.DecimalFormat
import javax.inject.Inject
import timber.log.Timber

class VodStringUtil @Inject constructor(
        private val resources: Resources
) {

    /**
     * Returns an empty string when the price or duration is missing, or when any conversion or
     * formatting step throws.
     */
    fun createSubscriptionPriceString(item: VodShoppingItem): String {
        val price = item.vodOrder.subscription?.price
        if(price != null) {
            try {
                val subscriptionDuration = item.vodOrder.subscription?.duration
                if (subscriptionDuration != null) {
                    val duration = PriceUtil.convertSubscriptionDuration(subscriptionDuration)
                    // The "#.##" pattern drops trailing zeros and keeps at most two decimals, so
                    // 10.0 becomes "10", 9.5 stays "9.5" and 3.456 becomes "3.46".
                    val priceString =  DecimalFormat("#.##").format(price.price.toDouble())
                    val currency = PriceUtil.currencyCodeToSymbol(price.currency)
                    val period: String = when(duration.period) {
                        SubscriptionDuration.Period.DAY -> resources.getQuantityString(cz.garrolix.android.R.plurals.day, duration.howMany, duration.howMany)
                        SubscriptionDuration.Period.MONTH -> resources.getQuantityString(cz.garrolix.android.R.plurals.month, duration.howMany, duration.howMany)
                        SubscriptionDuration.Period.YEAR -> resources.getQuantityString(cz.garrolix.android.R.plurals.year, duration.howMany, duration.howMany)
                    }
                    // A non-breaking space keeps amount and currency on one line. For example, 9.5
                    // with a one-month duration gives "9.5<nbsp><symbol> / " followed by the month
                    // plural for 1.
                    return "$priceString\u00A0$currency / $period"
                }
            } catch (e: Exception) {
                // Any failure is only logged; control falls through to the empty result below.
                Timber.e("Unknown subscription data")
                e.printStackTrace()
            }
        }
        return ""
    }


    fun createShoppingItemContentString(item: VodShoppingItem): String {
        // The builder starts with the `contains` string and a space. If both svod and
        // channelPackage are null, only that prefix is returned.
        val stringBuilder = StringBuilder(resources.getString(cz.garrolix.android.R.string.contains) + " ")
        val content = item.shoppingItem.data.content
        content.svod?.let {
            val count = it.entryCount.toInt()
            stringBuilder.append("$count ${resources.getQuantityString(cz.garrolix.android.R.plurals.movie, count, count)}")
            // The `and` joiner is added only when a channel part follows, so a single part never
            // ends with a dangling conjunction.
            if(content.channelPackage != null) {
                stringBuilder.append(" ${resources.getString(cz.garrolix.android.R.string.and)} ")
            }
        }
        content.channelPackage?.let {
            val count = it.channels.size
            stringBuilder.append("$count ${resources.getQuantityString(cz.garrolix.android.R.plurals.channel, count, count)}")
        }
        return stringBuilder.toString()
    }
}
