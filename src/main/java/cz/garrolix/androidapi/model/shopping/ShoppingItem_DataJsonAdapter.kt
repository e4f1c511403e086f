/*
 * Handles the data object of a shopping item: a required display name and a required content
 * object. content is passed to the adapter Moshi provides for ShoppingItem.Content, so this
 * adapter sits between ShoppingItemJsonAdapter and the content parsing.
 */
package cz.garrolix.androidapi.model.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShoppingItem_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingItem.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val contentAdapter: JsonAdapter<ShoppingItem.Content> = moshi.adapter(ShoppingItem.Content::class.java, emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(ShoppingItem.Data)"

    override fun fromJson(reader: JsonReader): ShoppingItem.Data {
        var name: String? = null
        var content: ShoppingItem.Content? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null name or a null content fails at once. Because content's own fields are
                // optional, {"content": {}} is still valid content.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // Extra keys inside data are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name": "Basic"} without content throws missingProperty for content.
        return ShoppingItem.Data(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    /**
     * Writes name, then content, and expects a non-null Data.
     */
    override fun toJson(writer: JsonWriter, value: ShoppingItem.Data?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
