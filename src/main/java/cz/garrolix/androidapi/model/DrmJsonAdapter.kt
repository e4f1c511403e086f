/*
 * Moshi adapter for Drm, whose only key, clientKeyHash, is optional. Reading skips unknown keys,
 * and writing emits the one key.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DrmJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Drm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("clientKeyHash")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clientKeyHash")

    override fun toString(): String = "GeneratedJsonAdapter(Drm)"

    override fun fromJson(reader: JsonReader): Drm {
        var clientKeyHash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, unlike for required fields, so
                // {"clientKeyHash":null} and {} both give Drm(null).
                0 -> clientKeyHash = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The plain constructor is enough, because the property has no default value to fill.
        return Drm(
            clientKeyHash = clientKeyHash
        )
    }

    override fun toJson(writer: JsonWriter, value: Drm?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientKeyHash")
        nullableStringAdapter.toJson(writer, value.clientKeyHash)
        writer.endObject()
    }
}
