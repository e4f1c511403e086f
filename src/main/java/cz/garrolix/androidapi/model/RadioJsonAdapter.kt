/*
 * Converts between JSON and Radio, whose single required isEnabled property is read as a Boolean.
 * fromJson skips other keys and throws if isEnabled is missing or null. toJson writes just that
 * key.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RadioJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Radio>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isEnabled")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(Radio)"

    override fun fromJson(reader: JsonReader): Radio {
        var isEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No qualifier is passed, so the unqualified Boolean adapter of this Moshi
                // instance parses the value, unlike the AsBoolean one used by GenericService.
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                -1 -> {
                    // Skipping both the unmatched name and its value leaves the reader positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Radio(
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Radio?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.endObject()
    }
}
