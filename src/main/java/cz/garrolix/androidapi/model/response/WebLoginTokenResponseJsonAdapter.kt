/*
 * Converts WebLoginTokenResponse to and from a JSON object with the keys token and url, both
 * required non-null strings. Reading accepts the keys in any order and skips all others, then
 * fails if either is absent; writing emits token before url.
 */
package cz.garrolix.androidapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebLoginTokenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebLoginTokenResponse>() {
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WebLoginTokenResponse").append(')')
  }
  private val options: JsonReader.Options = JsonReader.Options.of("token", "url")
  /**
   * One adapter serves both fields; the "token" argument only names the field for Moshi's lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")
  public override fun fromJson(reader: JsonReader): WebLoginTokenResponse {
    var token: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the Options.of order: 0 is token, 1 is url, -1 anything else.
      when (reader.selectName(options)) {
        0 -> {
          // token
          token = stringAdapter.fromJson(reader)
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader)
          }
        }
        1 -> {
          // url
          url = stringAdapter.fromJson(reader)
          if (url == null) {
            throw Util.unexpectedNull("url", "url", reader)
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
    // Token is checked first, so when both keys are absent the missingProperty error names token.
    return WebLoginTokenResponse(
      token = token ?: throw Util.missingProperty("token", "token", reader),
      url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: WebLoginTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
