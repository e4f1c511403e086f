/*
 * Converts TimeData to and from a JSON object with keys "time" and "dateTimeZone", handing each
 * value to the Moshi adapters for DateTime and DateTimeZone fetched once at construction. Reading
 * matches keys by index against a prebuilt options table, skips unknown keys, and throws on a null
 * value or a missing key, so TimeData is only built with both fields set. Writing emits both keys
 * in fixed order.
 */
package cz.garrolix.android.common.time

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class TimeDataJsonAdapter(moshi: Moshi) : JsonAdapter<TimeData>() {
  /**
   * The order here fixes the indexes 0 and 1 matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("time", "dateTimeZone")

  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter<DateTime>(DateTime::class.java,
      emptySet(), "time")

  private val dateTimeZoneAdapter: JsonAdapter<DateTimeZone> =
      moshi.adapter<DateTimeZone>(DateTimeZone::class.java, emptySet(), "dateTimeZone")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TimeData").append(')')
  }

  override fun fromJson(reader: JsonReader): TimeData {
    var time: DateTime? = null
    var dateTimeZone: DateTimeZone? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key outside options; a repeated key simply overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> time = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
            "time", reader)
        1 -> dateTimeZone = dateTimeZoneAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dateTimeZone", "dateTimeZone", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is read, so an object holding just "time"
    // fails here on dateTimeZone.
    return TimeData(
        time = time ?: throw Util.missingProperty("time", "time", reader),
        dateTimeZone = dateTimeZone ?: throw Util.missingProperty("dateTimeZone", "dateTimeZone",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TimeData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    dateTimeAdapter.toJson(writer, value.time)
    writer.name("dateTimeZone")
    dateTimeZoneAdapter.toJson(writer, value.dateTimeZone)
    writer.endObject()
  }
}
