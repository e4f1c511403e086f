/*
 * Decodes and encodes the {"events": [...]} wrapper, passing each Program element to the adapter
 * Moshi provides for Program. The events array is required and may not be null, though an empty
 * array is accepted.
 */
package cz.garrolix.androidapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.androidapi.model.Program

class ContinueWatchingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContinueWatchingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    /**
     * Asking for the parameterized List<Program> type makes Moshi build a collection adapter that
     * calls Program's adapter for each element.
     */
    private val listOfProgramAdapter: JsonAdapter<List<Program>> = moshi.adapter(Types.newParameterizedType(List::class.java, Program::class.java), emptySet(), "events")

    override fun toString(): String = "GeneratedJsonAdapter(ContinueWatchingResponse)"

    override fun fromJson(reader: JsonReader): ContinueWatchingResponse {
        var events: List<Program>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An element that fails to parse aborts the whole response, because there is no
                // per-item recovery.
                0 -> events = listOfProgramAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"events": []} gives an empty list, while {} throws missingProperty.
        return ContinueWatchingResponse(
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ContinueWatchingResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfProgramAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
