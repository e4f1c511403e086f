/*
 * Converts between JSON and ContentHome, whose only key, channels, holds an optional list of
 * Channel objects built through a parameterized List adapter. fromJson skips other keys and leaves
 * channels null when the key is absent or null. toJson writes the channels key alone.
 */
package cz.garrolix.androidapi.model.contenthome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import cz.garrolix.androidapi.model.Channel

class ContentHomeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentHome>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channels")

    /**
     * The element type comes from Types.newParameterizedType because a Kotlin class literal cannot
     * carry List's type argument at runtime.
     */
    private val nullableListOfChannelAdapter: JsonAdapter<List<Channel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Channel::class.java), emptySet(), "channels")

    override fun toString(): String = "GeneratedJsonAdapter(ContentHome)"

    override fun fromJson(reader: JsonReader): ContentHome {
        var channels: List<Channel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list, which is distinct from the null that a
                // missing key gives.
                0 -> channels = nullableListOfChannelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentHome(
            channels = channels
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentHome?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        nullableListOfChannelAdapter.toJson(writer, value.channels)
        writer.endObject()
    }
}
