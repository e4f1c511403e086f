/*
 * Converts between JSON and Time, with a required DateTime time and a required zone string. The
 * DateTime adapter is whichever one this Moshi instance has registered for org.joda.time.DateTime,
 * since Moshi has no built-in Joda support. fromJson skips unknown keys and throws on null or
 * absent fields. toJson writes time, then zone.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

class TimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Time>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time", "zone")

    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(), "time")

    /**
     * zone is kept as a plain string; nothing here checks it against the zone carried by time.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "zone")

    override fun toString(): String = "GeneratedJsonAdapter(Time)"

    override fun fromJson(reader: JsonReader): Time {
        var time: DateTime? = null
        var zone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> time = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                // The two keys may arrive in either order. {"zone":"UTC"} alone gets through the
                // loop and then fails on the missing time.
                1 -> zone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zone", "zone", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Time(
            time = time ?: throw Util.missingProperty("time", "time", reader),
            zone = zone ?: throw Util.missingProperty("zone", "zone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Time?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        dateTimeAdapter.toJson(writer, value.time)
        writer.name("zone")
        stringAdapter.toJson(writer, value.zone)
        writer.endObject()
    }
}
