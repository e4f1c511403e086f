/*
 * Converts a ShoppingOrderStatus to and from a JSON object with three required keys, handing each
 * field to a Moshi adapter built once in the constructor. fromJson reads keys in any order into
 * nullable locals and skips unknown keys. It throws when a key holds JSON null or never appears.
 * toJson writes all three keys in a fixed order and rejects a null root value.
 */
package cz.garrolix.androidapi.model.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShoppingOrderStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingOrderStatus>() {
    /**
     * The option order must match the when branches in fromJson: index 0 is order, 1 is orderItems
     * and 2 is payLink.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order", "orderItems",
            "payLink")

    private val shoppingOrderAdapter: JsonAdapter<ShoppingOrder> =
            moshi.adapter(ShoppingOrder::class.java, emptySet(), "order")

    /**
     * Built from a parameterized List<ShoppingOrderItem> type, so each list element is decoded
     * through the item type's adapter.
     */
    private val mutableListOfShoppingOrderItemAdapter:
            JsonAdapter<List<ShoppingOrderItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ShoppingOrderItem::class.java)
                    , emptySet(), "orderItems")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "payLink")

    override fun toString(): String = "GeneratedJsonAdapter(ShoppingOrderStatus)"

    override fun fromJson(reader: JsonReader): ShoppingOrderStatus {
        var order: ShoppingOrder? = null
        var orderItems: List<ShoppingOrderItem>? = null
        var payLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                // An explicit JSON null fails right away here, while an absent key fails only
                // after the whole object has been read.
                0 -> order = shoppingOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "order", "order", reader)
                1 -> orderItems = mutableListOfShoppingOrderItemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("orderItems", "orderItems", reader)
                2 -> payLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payLink"
                        , "payLink", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the reader would treat it as the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins. A missing key throws here, so
        // {"order":{},"orderItems":[]} fails on payLink.
        return ShoppingOrderStatus(
                order = order ?: throw Util.missingProperty("order", "order", reader),
                orderItems = orderItems ?: throw Util.missingProperty("orderItems", "orderItems",
                        reader),
                payLink = payLink ?: throw Util.missingProperty("payLink", "payLink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShoppingOrderStatus?) {
        if (value == null) {
            // A null value is refused because the written object always needs all three keys.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        shoppingOrderAdapter.toJson(writer, value.order)
        writer.name("orderItems")
        mutableListOfShoppingOrderItemAdapter.toJson(writer, value.orderItems)
        writer.name("payLink")
        stringAdapter.toJson(writer, value.payLink)
        writer.endObject()
    }
}
