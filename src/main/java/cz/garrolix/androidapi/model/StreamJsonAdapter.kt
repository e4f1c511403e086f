package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@javax.annotation.Generated("com.squareup.moshi.kotlin.codegen.JsonClassCodeGenerator")
public class StreamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Stream>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "quality", "format",
      "timedataUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "quality")

  private val typeAdapter: JsonAdapter<Stream.Type> =
      moshi.adapter<Stream.Type>(Stream.Type::class.java, emptySet(), "format")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "timedataUrl")

  override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("Stream").append(')') }

  override fun fromJson(reader: JsonReader): Stream? {
    var url: String? = null
    var quality: Int? = null
    var format: Stream.Type? = null
    var timedataUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        1 -> quality = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality",
            reader)
        2 -> format = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format", "format",
            reader)
        3 -> timedataUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Stream(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        quality = quality ?: throw Util.missingProperty("quality", "quality", reader),
        format = format ?: throw Util.missingProperty("format", "format", reader),
        timedataUrl = timedataUrl
        )
  }

  override fun toJson(writer: JsonWriter, value: Stream?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("quality")
    intAdapter.toJson(writer, value.quality)
    writer.name("format")
    typeAdapter.toJson(writer, value.format)
    writer.name("timedataUrl")
    nullableStringAdapter.toJson(writer, value.timedataUrl)
    writer.endObject()
  }
}
