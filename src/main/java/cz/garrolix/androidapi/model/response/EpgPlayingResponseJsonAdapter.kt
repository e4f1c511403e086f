/*
 * Reads and writes EpgPlayingResponse as a JSON object with one channels key, whose map of string
 * to Program goes through a delegate adapter that Moshi resolves once at construction. Channels
 * has no default: reading fails when the key is missing or null, and writing always emits it.
 */
package cz.garrolix.androidapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.androidapi.model.Program

public class EpgPlayingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EpgPlayingResponse>() {
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EpgPlayingResponse").append(')')
  }
  private val options: JsonReader.Options = JsonReader.Options.of("channels")
  private val mutableMapOfStringProgramAdapter: JsonAdapter<MutableMap<String, Program>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Program::class.java), emptySet(), "channels")
  public override fun fromJson(reader: JsonReader): EpgPlayingResponse {
    var channels: MutableMap<String, Program>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for channels and -1 for any other name, whose name and value are both
      // skipped so extra fields are ignored.
      when (reader.selectName(options)) {
        0 -> {
          // channels
          channels = mutableMapOfStringProgramAdapter.fromJson(reader)
          // A present but null channels value raises unexpectedNull, distinct from the missing-key
          // error thrown after the loop.
          if (channels == null) {
            throw Util.unexpectedNull("channels", "channels", reader)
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
    // If channels appears more than once, the last value read wins.
    return EpgPlayingResponse(
      channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: EpgPlayingResponse?) {
    // Null is refused here; a nullSafe() wrapper is what lets null be written.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channels")
    mutableMapOfStringProgramAdapter.toJson(writer, value.channels)
    writer.endObject()
  }
}
