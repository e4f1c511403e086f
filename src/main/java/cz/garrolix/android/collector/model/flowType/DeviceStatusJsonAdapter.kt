/*
 * Converts DeviceStatus to and from JSON objects with Moshi. fromJson matches each key against a
 * fixed table of eight names, keeps values in nullable locals, skips unknown keys, and builds
 * DeviceStatus only after the object closes. connectionType, wifiSignalStrength, timestamp,
 * totalMemory and availableMemory are required; the rest may be absent or null. toJson writes the
 * eight names in declaration order.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class DeviceStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceStatus>() {
    /**
     * An entry's index in this table is what selectName returns. Entry 0 is connectionType and
     * entry 7 is temperature, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("connectionType",
        "wifiSignalStrength", "timestamp", "totalMemory", "availableMemory", "cpuUsage",
        "btRemotePaired", "temperature")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "connectionType")
    /**
     * Float::class.java and Long::class.java give the primitive adapters used for the required
     * numbers. The javaObjectType lookups below give boxed adapters that accept JSON null.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "wifiSignalStrength")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "timestamp")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cpuUsage")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "btRemotePaired")
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "temperature")
    override fun toString(): String {
        return StringBuilder(34).apply { append("GeneratedJsonAdapter(").append("DeviceStatus").append(')') }.toString()
    }
    override fun fromJson(reader: JsonReader): DeviceStatus {
        // Every field starts as null here, the required numbers included, so an absent key can be
        // detected after reading.
        var connectionType: String? = null
        var wifiSignalStrength: Float? = null
        var timestamp: Long? = null
        var totalMemory: Long? = null
        var availableMemory: Long? = null
        var cpuUsage: String? = null
        var btRemotePaired: Boolean? = null
        var temperature: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required fields a JSON null fails immediately, with the field name and
                // reader path, rather than waiting for the end of the object.
                0 -> connectionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "connectionType", "connectionType", reader)
                1 -> wifiSignalStrength = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "wifiSignalStrength", "wifiSignalStrength", reader)
                2 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timestamp", "timestamp", reader)
                3 -> totalMemory = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalMemory", "totalMemory", reader)
                4 -> availableMemory = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "availableMemory", "availableMemory", reader)
                // Optional fields take whatever was read, null included; a later duplicate key
                // replaces an earlier value.
                5 -> cpuUsage = nullableStringAdapter.fromJson(reader)
                6 -> btRemotePaired = nullableBooleanAdapter.fromJson(reader)
                7 -> temperature = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are checked in declaration order after the object is consumed. For
        // example, an object with only connectionType throws for wifiSignalStrength first.
        return DeviceStatus(
            connectionType = connectionType ?: throw Util.missingProperty("connectionType",
                "connectionType", reader),
            wifiSignalStrength = wifiSignalStrength ?: throw Util.missingProperty(
                "wifiSignalStrength", "wifiSignalStrength", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            totalMemory = totalMemory ?: throw Util.missingProperty("totalMemory", "totalMemory",
                reader),
            availableMemory = availableMemory ?: throw Util.missingProperty("availableMemory",
                "availableMemory", reader),
            cpuUsage = cpuUsage,
            btRemotePaired = btRemotePaired,
            temperature = temperature
        )
    }
    override fun toJson(writer: JsonWriter, value_: DeviceStatus?) {
        // A null DeviceStatus throws before beginObject, leaving the writer untouched.
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Required values are written with the primitive adapters and optional ones with the boxed
        // adapters, mirroring the reading side.
        writer.beginObject()
        writer.name("connectionType")
        stringAdapter.toJson(writer, value_.connectionType)
        writer.name("wifiSignalStrength")
        floatAdapter.toJson(writer, value_.wifiSignalStrength)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("totalMemory")
        longAdapter.toJson(writer, value_.totalMemory)
        writer.name("availableMemory")
        longAdapter.toJson(writer, value_.availableMemory)
        writer.name("cpuUsage")
        nullableStringAdapter.toJson(writer, value_.cpuUsage)
        writer.name("btRemotePaired")
        nullableBooleanAdapter.toJson(writer, value_.btRemotePaired)
        writer.name("temperature")
        nullableFloatAdapter.toJson(writer, value_.temperature)
        writer.endObject()
    }
}
