package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

@javax.annotation.Generated("com.squareup.moshi.kotlin.codegen.JsonClassCodeGenerator")
public class StartPairingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StartPairing>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "password",
      "pairingPin", "expireTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deviceId")

  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter<DateTime>(DateTime::class.java,
      emptySet(), "expireTime")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("StartPairing").append(')') }

  override fun fromJson(reader: JsonReader): StartPairing? {
    var deviceId: String? = null
    var password: String? = null
    var pairingPin: String? = null
    var expireTime: DateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        2 -> pairingPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairingPin",
            "pairingPin", reader)
        3 -> expireTime = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expireTime",
            "expireTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartPairing(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        pairingPin = pairingPin ?: throw Util.missingProperty("pairingPin", "pairingPin", reader),
        expireTime = expireTime ?: throw Util.missingProperty("expireTime", "expireTime", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: StartPairing?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("pairingPin")
    stringAdapter.toJson(writer, value.pairingPin)
    writer.name("expireTime")
    dateTimeAdapter.toJson(writer, value.expireTime)
    writer.endObject()
  }
}
