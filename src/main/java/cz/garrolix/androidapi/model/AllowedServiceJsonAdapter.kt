/*
 * Reads and writes AllowedService as a JSON object with the required string keys name, type and
 * description. fromJson accepts the keys in any order and skips unknown ones. An explicit null
 * throws as soon as it is read, while an absent key throws only after the whole object is
 * consumed. toJson writes the three keys in a fixed order.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AllowedServiceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AllowedService>() {
  /**
   * selectName returns 0 for name, 1 for type, 2 for description and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "description")

  /**
   * One non-null String adapter is shared by all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AllowedService").append(')') }

  override fun fromJson(reader: JsonReader): AllowedService {
    var name: String? = null
    var type: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null value is reported as unexpectedNull at the reader's
        // current path, distinct from the missingProperty error below.
        0 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field still null here means its key never appeared; the first absent one, checked in
    // the order name, type, description, is the one reported.
    return AllowedService(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        description = description ?: throw Util.missingProperty("description",
            "description", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AllowedService?) {
    // Moshi passes null only when the adapter is not wrapped with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
