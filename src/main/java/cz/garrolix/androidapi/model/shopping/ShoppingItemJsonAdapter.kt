/*
 * Converts the top-level shopping item JSON, an id plus a data object, to and from ShoppingItem.
 * The data value goes to the adapter Moshi provides for ShoppingItem.Data, which in turn reads
 * name and content. One call here therefore parses the whole nested tree.
 */
package cz.garrolix.androidapi.model.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShoppingItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "data")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Resolved once at construction and reused for every fromJson and toJson call.
     */
    private val dataAdapter: JsonAdapter<ShoppingItem.Data> = moshi.adapter(ShoppingItem.Data::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(ShoppingItem)"

    override fun fromJson(reader: JsonReader): ShoppingItem {
        var id: Long? = null
        var data: ShoppingItem.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Any failure inside data, such as a channel without a name, propagates out of
                // this call.
                1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required: {"id": 5} alone throws missingProperty for data.
        return ShoppingItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            data = data ?: throw Util.missingProperty("data", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShoppingItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
