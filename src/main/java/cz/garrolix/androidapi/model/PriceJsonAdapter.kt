/*
 * Converts Price to and from a JSON object with the keys price, vatPercent and currency. Reading
 * stores each known key in a nullable local and skips unknown keys. It then builds a Price only if
 * all three keys were present. Writing emits the three keys in a fixed order.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {
    /**
     * The order of these names sets the indices that selectName returns, so it fixes the branch
     * numbers 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price", "vatPercent", "currency")

    /**
     * One double adapter serves both price and vatPercent.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            setOf(), "price")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "currency")

    override fun toString(): String = "GeneratedJsonAdapter(${Price::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): Price {
        var price: Double? = null
        var vatPercent: Double? = null
        var currency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once. An absent key is caught only after the
                // loop.
                0 -> price = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)
                1 -> vatPercent = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vatPercent", "vatPercent", reader)
                2 -> currency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currency", "currency", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned. A repeated known key overwrites the earlier value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws a
        // missing-property error naming that key.
        return Price(
                price = price ?: throw Util.missingProperty("price", "price", reader),
                vatPercent = vatPercent ?: throw Util.missingProperty("vatPercent", "vatPercent", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Price?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("vatPercent")
        doubleAdapter.toJson(writer, value.vatPercent)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
