/*
 * Converts Records to and from a JSON object whose only key is isEnabled, skipping any other keys
 * on read.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecordsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Records>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isEnabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEnabled")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Records").append(')')
      }

  /**
   * A JSON null for isEnabled fails at once as an unexpected null. A missing key fails after the
   * object ends as a missing property, because Records has no default for it. If the key repeats,
   * the last value wins.
   */
  override fun fromJson(reader: JsonReader): Records {
    var isEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
            "isEnabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Records(
        isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader)
    )
  }

  /**
   * Always writes exactly one key. A null Records is refused unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Records?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isEnabled")
    booleanAdapter.toJson(writer, value.isEnabled)
    writer.endObject()
  }
}
