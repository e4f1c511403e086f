/*
 * Converts between JSON and RecommendationEvent. fromJson walks the object once, storing each
 * matched key in a nullable local and skipping unknown keys. Only after endObject does it build
 * the event, so keys may come in any order. Six of the seven fields are required: a JSON null for
 * one of them throws during the loop, and an absent one throws at construction. Only availableTo
 * may be null or missing. toJson writes the keys in the order of options.
 */
package cz.garrolix.androidapi.model.recommendation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrolix.androidapi.model.Program
import org.joda.time.DateTime

class RecommendationEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendationEvent>() {
    /**
     * Positions 0 to 6 here are the indexes that the when in fromJson branches on, so this list
     * and those cases must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventId", "channelId", "startTime", "endTime", "availableTo", "duration", "availability")

    /**
     * One String adapter serves eventId and channelId, and dateTimeAdapter below serves startTime
     * and endTime. The name passed is the first property each adapter was requested for.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventId")

    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(), "startTime")

    /**
     * Same DateTime type as dateTimeAdapter, but here a null result is kept instead of rejected.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, emptySet(), "availableTo")

    /**
     * duration is in seconds, and nothing compares it with endTime minus startTime. For example,
     * 20:00 to 21:00 with a duration of 1800 is accepted as it is.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "duration")

    /**
     * Program.Availability values go through whichever adapter Moshi holds for that type. A null
     * result is rejected in the availability case.
     */
    private val availabilityAdapter: JsonAdapter<Program.Availability> = moshi.adapter(Program.Availability::class.java, emptySet(), "availability")

    override fun toString(): String = "GeneratedJsonAdapter(RecommendationEvent)"

    override fun fromJson(reader: JsonReader): RecommendationEvent {
        var eventId: String? = null
        var channelId: String? = null
        var startTime: DateTime? = null
        var endTime: DateTime? = null
        var availableTo: DateTime? = null
        var duration: Int? = null
        var availability: Program.Availability? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                1 -> channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                2 -> startTime = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                3 -> endTime = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                4 -> availableTo = nullableDateTimeAdapter.fromJson(reader)
                5 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                6 -> availability = availabilityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availability", "availability", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with every key except availableTo builds with availableTo set to null. One
        // that lacks endTime throws here, naming endTime.
        return RecommendationEvent(
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
            channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
            startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
            availableTo = availableTo,
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            availability = availability ?: throw Util.missingProperty("availability", "availability", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendationEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("channelId")
        stringAdapter.toJson(writer, value.channelId)
        writer.name("startTime")
        dateTimeAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        dateTimeAdapter.toJson(writer, value.endTime)
        writer.name("availableTo")
        nullableDateTimeAdapter.toJson(writer, value.availableTo)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("availability")
        availabilityAdapter.toJson(writer, value.availability)
        writer.endObject()
    }
}
