/*
 * Moshi adapter for DevicePairing with two required string keys, deviceId and password. Reading
 * collects both, skips any other key and then builds the object; writing emits both keys in order.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DevicePairingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DevicePairing>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "password")

    /**
     * Both fields share this non-null string adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    override fun toString(): String = "GeneratedJsonAdapter(DevicePairing)"

    override fun fromJson(reader: JsonReader): DevicePairing {
        var deviceId: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once. A key that never appears throws only
                // after the whole object is read, in the constructor arguments.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"deviceId":"d"} reads through endObject and then fails here, because password
        // is still null.
        return DevicePairing(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DevicePairing?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
