/*
 * Maps an order JSON object with id, paid and totalPrice to ShoppingOrder and back. Each field has
 * its own adapter: a primitive long, a primitive boolean, and the one Moshi provides for Price.
 * All three fields must appear with non-null values, and this is checked after the closing brace.
 */
package cz.garrolix.androidapi.model.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrolix.androidapi.model.Price

class ShoppingOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingOrder>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "paid", "totalPrice")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Boolean::class.java is the primitive boolean, so paid must be the JSON literal true or
     * false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "paid")

    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(), "totalPrice")

    override fun toString(): String = "GeneratedJsonAdapter(ShoppingOrder)"

    override fun fromJson(reader: JsonReader): ShoppingOrder {
        var id: Long? = null
        var paid: Boolean? = null
        var totalPrice: Price? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> paid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paid", "paid", reader)
                // The Price adapter validates the contents of totalPrice. Only a null value is
                // caught here.
                2 -> totalPrice = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice", "totalPrice", reader)
                -1 -> {
                    // Unknown order attributes are skipped, so a later toJson does not write them.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with id and totalPrice but no paid throws missingProperty rather than
        // assuming false.
        return ShoppingOrder(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            paid = paid ?: throw Util.missingProperty("paid", "paid", reader),
            totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader)
        )
    }

    /**
     * Writes the fields in declaration order: id, paid, totalPrice.
     */
    override fun toJson(writer: JsonWriter, value: ShoppingOrder?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("paid")
        booleanAdapter.toJson(writer, value.paid)
        writer.name("totalPrice")
        priceAdapter.toJson(writer, value.totalPrice)
        writer.endObject()
    }
}
