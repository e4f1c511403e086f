/*
 * Converts an order line between JSON and ShoppingOrderItem, requiring all four fields. fromJson
 * reads names in any order into nullable locals, with each value handled by a typed adapter, then
 * checks every local after the object closes. toJson writes id, itemId, name and price in that
 * fixed order. Price parsing goes to the adapter Moshi supplies for Price.
 */
package cz.garrolix.androidapi.model.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrolix.androidapi.model.Price

class ShoppingOrderItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingOrderItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "itemId", "name", "price")

    /**
     * Shared by id and itemId, since both are Long with no qualifiers. The name argument only
     * labels lookup errors.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(), "price")

    override fun toString(): String = "GeneratedJsonAdapter(ShoppingOrderItem)"

    override fun fromJson(reader: JsonReader): ShoppingOrderItem {
        var id: Long? = null
        var itemId: Long? = null
        var name: String? = null
        var price: Price? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Uses the same adapter as id, but the error names itemId so that a failure points
                // at the right key.
                1 -> itemId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // A null price is rejected here, while malformed price contents fail inside the
                // Price adapter.
                3 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so for {} id is reported as the missing property
        // first.
        return ShoppingOrderItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShoppingOrderItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("itemId")
        longAdapter.toJson(writer, value.itemId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
