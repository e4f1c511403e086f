/*
 * Moshi adapter for ChannelEpgResponse, whose only key, events, holds a list of Program. Reading
 * records in a bit mask whether events was found and calls the defaults constructor by reflection,
 * so an absent key gets the class's default value; writing emits events.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelEpgResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelEpgResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val listOfProgramAdapter: JsonAdapter<List<Program>> = moshi.adapter(Types.newParameterizedType(List::class.java, Program::class.java), emptySet(), "events")

    @Volatile
    private var constructorRef: Constructor<ChannelEpgResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChannelEpgResponse)"

    override fun fromJson(reader: JsonReader): ChannelEpgResponse {
        var events: List<Program>? = null
        // All bits set means every parameter takes its default, and reading events clears bit 0.
        // Example: with events present, mask0 becomes -2, so the parsed list is kept.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected instead of being treated as absent.
                    events = listOfProgramAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    // Unknown keys are skipped, so extra server fields don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor lookup is cached in the volatile field. Two threads may both look it up,
        // which only repeats the same work.
        val localConstructor: Constructor<ChannelEpgResponse> = this.constructorRef ?: ChannelEpgResponse::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            events,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ChannelEpgResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfProgramAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
