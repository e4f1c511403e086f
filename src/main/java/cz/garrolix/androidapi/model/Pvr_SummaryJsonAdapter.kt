/*
 * Converts a Pvr.Summary to and from a JSON object with three integer fields, all read and written
 * through one shared Int adapter. Reading loops over the keys, keeps the last value seen for each
 * and skips unknown keys; every field is required because Summary declares no defaults.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Pvr_SummaryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Pvr.Summary>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("availableDuration", "recordedDuration", "freeDuration")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "availableDuration")

  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("Pvr.Summary").append(')') }

  override fun fromJson(reader: JsonReader): Pvr.Summary {
    var availableDuration: Int? = null
    var recordedDuration: Int? = null
    var freeDuration: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // A present key with a JSON null value throws here, while an absent key is only caught
          // after the loop.
          availableDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "availableDuration", "availableDuration", reader)
        }
        1 -> {
          recordedDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "recordedDuration", "recordedDuration", reader)
        }
        2 -> {
          freeDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeDuration",
              "freeDuration", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws, and the error names the first absent field in this argument order.
    return Pvr.Summary(
        availableDuration = availableDuration ?: throw Util.missingProperty("availableDuration",
            "availableDuration", reader),
        recordedDuration = recordedDuration ?: throw Util.missingProperty("recordedDuration",
            "recordedDuration", reader),
        freeDuration = freeDuration ?: throw Util.missingProperty("freeDuration", "freeDuration",
            reader)
    )
  }

  /**
   * Writes all three keys in fixed order; a null Summary throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Pvr.Summary?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableDuration")
    intAdapter.toJson(writer, value.availableDuration)
    writer.name("recordedDuration")
    intAdapter.toJson(writer, value.recordedDuration)
    writer.name("freeDuration")
    intAdapter.toJson(writer, value.freeDuration)
    writer.endObject()
  }
}
