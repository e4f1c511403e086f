/*
 * Reads and writes StreamError as a JSON object with six keys: five strings and a Long position.
 * fromJson keeps each recognized key in a local var, skips unknown keys, and builds StreamError
 * after the object closes. No key is required, and any key that is missing or null ends up as
 * null. toJson writes all six names in a fixed order from the value's properties.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class StreamErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamError>() {
    /**
     * Option indices 0 to 5 follow this list order and must stay aligned with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "mode", "content",
        "channelEvent", "errorCode", "position")
    /**
     * This one String adapter serves all five text fields, and the "type" argument only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * javaObjectType asks for a boxed Long, so position can be read as null instead of requiring a
     * primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "position")
    override fun toString(): String {
        return StringBuilder(33).apply { append("GeneratedJsonAdapter(").append("StreamError").append(')') }.toString()
    }
    override fun fromJson(reader: JsonReader):StreamError {
        var type: String? = null
        var mode: String? = null
        var content: String? = null
        var channelEvent: String? = null
        var errorCode: String? = null
        // position stays null when the key is absent.
        var position: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> mode = nullableStringAdapter.fromJson(reader)
                2 -> content = nullableStringAdapter.fromJson(reader)
                3 -> channelEvent = nullableStringAdapter.fromJson(reader)
                4 -> errorCode = nullableStringAdapter.fromJson(reader)
                5 -> position = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognized key is consumed along with its whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each assignment overwrites the earlier one, so a repeated key keeps its last value. For
        // example, {"type":"a","type":"b"} gives type "b".
        return StreamError(
            type = type,
            mode = mode,
            content = content,
            channelEvent = channelEvent,
            errorCode = errorCode,
            position = position
        )
    }
    /**
     * A null value throws NullPointerException instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: StreamError?) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("mode")
        nullableStringAdapter.toJson(writer, value_.mode)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("channelEvent")
        nullableStringAdapter.toJson(writer, value_.channelEvent)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("position")
        nullableLongAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
