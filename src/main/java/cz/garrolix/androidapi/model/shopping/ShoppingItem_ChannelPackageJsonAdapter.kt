/*
 * Wraps a required channels array into ShoppingItem.ChannelPackage and back. Each array element is
 * parsed by the Channel adapter through Moshi's list adapter, so a single nameless channel makes
 * the whole package fail.
 */
package cz.garrolix.androidapi.model.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShoppingItem_ChannelPackageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingItem.ChannelPackage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channels")

    /**
     * Moshi matches the element type ShoppingItem.Channel to ShoppingItem_ChannelJsonAdapter.
     */
    private val listOfChannelAdapter: JsonAdapter<List<ShoppingItem.Channel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ShoppingItem.Channel::class.java), emptySet(), "channels")

    override fun toString(): String = "GeneratedJsonAdapter(ShoppingItem.ChannelPackage)"

    override fun fromJson(reader: JsonReader): ShoppingItem.ChannelPackage {
        var channels: List<ShoppingItem.Channel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array is rejected, but an empty array [] yields a package with no
                // channels.
                0 -> channels = listOfChannelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} channels is still unset here, so missingProperty is thrown.
        return ShoppingItem.ChannelPackage(
            channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShoppingItem.ChannelPackage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        // Channels are written in list order.
        listOfChannelAdapter.toJson(writer, value.channels)
        writer.endObject()
    }
}
