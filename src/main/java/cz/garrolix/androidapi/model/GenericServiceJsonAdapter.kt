/*
 * Converts a JSON object with a single optional "enabled" key to and from GenericService. Reading
 * walks the object and sends "enabled" through an adapter carrying the AsBoolean qualifier. It
 * skips every other key and builds the result once the object closes. Writing always emits the
 * "enabled" key through the same adapter.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import cz.garrolix.androidapi.parser.AsBoolean

class GenericServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenericService>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    /**
     * The qualifier annotation on this field is what getFieldJsonQualifierAnnotations reads back,
     * so Moshi supplies the AsBoolean-qualified adapter for a boxed Boolean.
     */
    @AsBoolean
    private val nullableBooleanAtAsBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean>(Boolean::class.javaObjectType,
            Types.getFieldJsonQualifierAnnotations(javaClass, "nullableBooleanAtAsBooleanAdapter"), "enabled")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("GenericService").append(')') }

    override fun fromJson(reader: JsonReader): GenericService {
        // Stays null when the key is absent, and a JSON null passes through unchanged because no
        // null check follows the read.
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enabled = nullableBooleanAtAsBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GenericService(
            enabled = enabled
        )
    }

    override fun toJson(writer: JsonWriter, value: GenericService?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        nullableBooleanAtAsBooleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }
}
