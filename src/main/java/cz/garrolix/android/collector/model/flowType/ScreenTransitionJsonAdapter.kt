/*
 * Converts ScreenTransition values to and from JSON objects with the keys "from" and "to" through
 * Moshi. fromJson reads the object once, matches each key against the prepared options, and builds
 * the result only after endObject. toJson writes both keys in a fixed order. "to" must be present
 * and non-null, while "from" may be missing or null.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ScreenTransitionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScreenTransition>() {
    /**
     * selectName returns 0 for "from", 1 for "to" and -1 for any other key, so the when branches
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "from")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "to")
    override fun toString(): String {
        return StringBuilder(38).apply { append("GeneratedJsonAdapter(").append("ScreenTransition").append(')') }.toString()
    }
    override fun fromJson(reader: JsonReader):ScreenTransition {
        var from: String? = null
        var to: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> from = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // An explicit JSON null for "to" fails here at once, with the field name and
                    // the reader's path.
                    to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "to",
                        "to",
                        reader
                    )
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "to" never appeared, missingProperty is thrown. For example, {"from":"a"} fails,
        // while {"to":"b"} gives ScreenTransition(null, "b").
        return ScreenTransition(
            from = from,
            to = to
                ?: throw Util.missingProperty("to", "to", reader)
        )
    }
    /**
     * A null value is rejected, so callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ScreenTransition?) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("from")
        nullableStringAdapter.toJson(writer, value_.from)
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.endObject()
    }
}
