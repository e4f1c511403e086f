/*
 * Translates a content object that holds an optional svod part and an optional channelPackage
 * part. Neither field is required, so fromJson never throws for missing keys here, and an empty
 * object gives Content(null, null). Errors can still come from the nested Svod or ChannelPackage
 * adapters.
 */
package cz.garrolix.androidapi.model.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShoppingItem_ContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingItem.Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("svod", "channelPackage")

    private val nullableSvodAdapter: JsonAdapter<ShoppingItem.Svod?> = moshi.adapter(ShoppingItem.Svod::class.java, emptySet(), "svod")

    private val nullableChannelPackageAdapter: JsonAdapter<ShoppingItem.ChannelPackage?> = moshi.adapter(ShoppingItem.ChannelPackage::class.java, emptySet(), "channelPackage")

    override fun toString(): String = "GeneratedJsonAdapter(ShoppingItem.Content)"

    override fun fromJson(reader: JsonReader): ShoppingItem.Content {
        var svod: ShoppingItem.Svod? = null
        var channelPackage: ShoppingItem.ChannelPackage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check follows this adapter's result, so a null from it is kept.
                0 -> svod = nullableSvodAdapter.fromJson(reader)
                // Example: {"svod": {"entryCount": 3, "packageId": 9}} leaves channelPackage null.
                1 -> channelPackage = nullableChannelPackageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown parts of content are discarded and are not written back by toJson.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShoppingItem.Content(
            svod = svod,
            channelPackage = channelPackage
        )
    }

    override fun toJson(writer: JsonWriter, value: ShoppingItem.Content?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("svod")
        // Both names are emitted in order even when a value is null. The writer's null handling
        // decides what appears in the output.
        nullableSvodAdapter.toJson(writer, value.svod)
        writer.name("channelPackage")
        nullableChannelPackageAdapter.toJson(writer, value.channelPackage)
        writer.endObject()
    }
}
