/*
 * Reads and writes VodFilterResponse as a JSON object whose only field, "entries", is a required
 * list; unknown fields are skipped. Each element is passed through the list adapter to the
 * VodEntry adapter that moshi supplies.
 */
package cz.garrolix.androidapi.model.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VodFilterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodFilterResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("entries")

    private val listOfVodEntryAdapter: JsonAdapter<List<VodEntry>> = moshi.adapter(Types.newParameterizedType(List::class.java, VodEntry::class.java), emptySet(), "entries")

    override fun toString(): String = "GeneratedJsonAdapter(VodFilterResponse)"

    override fun fromJson(reader: JsonReader): VodFilterResponse {
        var entries: List<VodEntry>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once; a missing "entries" fails after the loop.
                0 -> entries = listOfVodEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries", "entries", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // entries has no default, so no mask is needed and the plain constructor is used.
        return VodFilterResponse(
            entries = entries ?: throw Util.missingProperty("entries", "entries", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VodFilterResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entries")
        listOfVodEntryAdapter.toJson(writer, value.entries)
        writer.endObject()
    }
}
