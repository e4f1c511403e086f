/*
 * Reads and writes VodOrder.Subscription with "priceListItem" as a boxed Long, "price" through the
 * Price adapter from moshi, and "duration" as text. Every field is nullable and has no default, so
 * a missing field and a JSON null both give null and no mask is kept. Unknown names are skipped,
 * and toJson writes all three names in a fixed order.
 */
package cz.garrolix.androidapi.model.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import cz.garrolix.androidapi.model.Price

class VodOrder_SubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodOrder.Subscription>() {
    private val options: JsonReader.Options = JsonReader.Options.of("priceListItem", "price", "duration")

    /**
     * The boxed Long type lets a JSON null read as null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "priceListItem")

    private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(), "price")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "duration")

    override fun toString(): String = "GeneratedJsonAdapter(VodOrder.Subscription)"

    override fun fromJson(reader: JsonReader): VodOrder.Subscription {
        var priceListItem: Long? = null
        var price: Price? = null
        var duration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Fields may arrive in any order; if a name appears twice, the later value
                // overwrites the earlier one.
                0 -> priceListItem = nullableLongAdapter.fromJson(reader)
                1 -> price = nullablePriceAdapter.fromJson(reader)
                2 -> duration = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VodOrder.Subscription(
            priceListItem = priceListItem,
            price = price,
            duration = duration
        )
    }

    override fun toJson(writer: JsonWriter, value: VodOrder.Subscription?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priceListItem")
        nullableLongAdapter.toJson(writer, value.priceListItem)
        writer.name("price")
        nullablePriceAdapter.toJson(writer, value.price)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value.duration)
        writer.endObject()
    }
}
