/*
 * Converts VodOrder to and from a JSON object with optional "catalogName" and "subscription"
 * fields. Neither parameter has a default, so an absent field and a JSON null both become null,
 * and the plain constructor is called without a mask. The nested subscription is read and written
 * by whatever adapter moshi returns for VodOrder.Subscription, and unknown fields are skipped.
 */
package cz.garrolix.androidapi.model.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VodOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodOrder>() {
    private val options: JsonReader.Options = JsonReader.Options.of("catalogName", "subscription")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "catalogName")

    private val nullableSubscriptionAdapter: JsonAdapter<VodOrder.Subscription?> = moshi.adapter(VodOrder.Subscription::class.java, emptySet(), "subscription")

    override fun toString(): String = "GeneratedJsonAdapter(VodOrder)"

    override fun fromJson(reader: JsonReader): VodOrder {
        var catalogName: String? = null
        var subscription: VodOrder.Subscription? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here because catalogName may be null.
                0 -> catalogName = nullableStringAdapter.fromJson(reader)
                1 -> subscription = nullableSubscriptionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field missing from the input is passed on as null.
        return VodOrder(
            catalogName = catalogName,
            subscription = subscription
        )
    }

    override fun toJson(writer: JsonWriter, value: VodOrder?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("catalogName")
        nullableStringAdapter.toJson(writer, value.catalogName)
        writer.name("subscription")
        nullableSubscriptionAdapter.toJson(writer, value.subscription)
        writer.endObject()
    }
}
