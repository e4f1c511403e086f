/*
 * Converts between JSON and EpgResponse, whose channels object maps each channel id to a list of
 * Program items. The nested map-of-lists adapter is built once from a parameterized Map<String,
 * List<Program>> type. fromJson hands the whole channels value to that adapter and skips other
 * keys. It rejects a channels value that is null or absent.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EpgResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpgResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channels")

    /**
     * The element adapter for Program comes from the same Moshi instance, so Program's own parsing
     * rules apply to every entry in every list.
     */
    private val mapOfStringListOfProgramAdapter: JsonAdapter<Map<String, List<Program>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, Program::class.java)), emptySet(), "channels")

    override fun toString(): String = "GeneratedJsonAdapter(EpgResponse)"

    override fun fromJson(reader: JsonReader): EpgResponse {
        var channels: Map<String, List<Program>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channels = mapOfStringListOfProgramAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty channels object {} is accepted and yields an empty map.
        return EpgResponse(
            channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EpgResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        mapOfStringListOfProgramAdapter.toJson(writer, value.channels)
        writer.endObject()
    }
}
