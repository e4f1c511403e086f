/*
 * Parses and writes the one-field {"orderItemId": n} object, requiring the id to be present and
 * non-null.
 */
package cz.garrolix.androidapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddShoppingOrderItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddShoppingOrderItemResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderItemId")

    /**
     * Long::class.java is the primitive long type. A value such as 12.5, or a number beyond the
     * Long range, cannot be read as a long and fails.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "orderItemId")

    override fun toString(): String = "GeneratedJsonAdapter(AddShoppingOrderItemResponse)"

    override fun fromJson(reader: JsonReader): AddShoppingOrderItemResponse {
        var orderItemId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate orderItemId key simply overwrites the earlier value.
                0 -> orderItemId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderItemId", "orderItemId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the loop never assigns orderItemId, so missingProperty is thrown instead of using
        // a default such as 0.
        return AddShoppingOrderItemResponse(
            orderItemId = orderItemId ?: throw Util.missingProperty("orderItemId", "orderItemId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddShoppingOrderItemResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderItemId")
        longAdapter.toJson(writer, value.orderItemId)
        writer.endObject()
    }
}
