/*
 * Reads and writes one channel of a channel package. name is required and non-null, while logoUrl
 * is optional. Two adapters are kept for the same String type, one declared non-null for name and
 * one nullable for logoUrl.
 */
package cz.garrolix.androidapi.model.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShoppingItem_ChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingItem.Channel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "logoUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "logoUrl")

    override fun toString(): String = "GeneratedJsonAdapter(ShoppingItem.Channel)"

    override fun fromJson(reader: JsonReader): ShoppingItem.Channel {
        var name: String? = null
        var logoUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"name": null} throws here, whereas a null logoUrl is stored as null.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // An absent logoUrl and a null logoUrl both leave the field null.
                1 -> logoUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name": "A"} builds Channel("A", null). A lone logoUrl key reaches this point
        // with name still null and fails.
        return ShoppingItem.Channel(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            logoUrl = logoUrl
        )
    }

    /**
     * Writes name before logoUrl, and a null logoUrl is passed to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value: ShoppingItem.Channel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.endObject()
    }
}
