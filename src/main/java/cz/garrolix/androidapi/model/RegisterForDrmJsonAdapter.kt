/*
 * Converts RegisterForDrm to and from a JSON object with five optional string keys. Reading fills
 * locals and a bit mask, then builds the object through the reflected Kotlin default-arguments
 * constructor, which is cached in constructorRef after the first read. Writing emits all five keys
 * in a fixed order through one shared nullable string adapter.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterForDrmJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterForDrm>() {
    /**
     * Positions in this list are the indexes that selectName returns, so their order must match
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("drmSystem", "drmSecret",
        "clientKey", "clientKeyHash", "registerUrl")

    /**
     * One adapter serves all five fields because each is a nullable String; the last argument only
     * names the property in Moshi's lookup error messages.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "drmSystem")

    @Volatile
    private var constructorRef: Constructor<RegisterForDrm>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "RegisterForDrm" + ')'

    override fun fromJson(reader: JsonReader): RegisterForDrm {
        var drmSystem: String? = null
        var drmSecret: String? = null
        var clientKey: String? = null
        var clientKeyHash: String? = null
        var registerUrl: String? = null
        // A set bit makes the constructor use the parameter's default; bits of read names get cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    drmSystem = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so null overrides the default
                    // while an absent key keeps it. For example, reading only drmSecret and
                    // registerUrl clears bits 1 and 4, giving -1 - 2 - 16 = -19.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    drmSecret = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    clientKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    clientKeyHash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    registerUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The Int parameter receives mask0, and the marker type singles out the default-arguments
        // constructor, which is passed null for it.
        val localConstructor: Constructor<RegisterForDrm> = this.constructorRef
            ?: RegisterForDrm::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            drmSystem,
            drmSecret,
            clientKey,
            clientKeyHash,
            registerUrl,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterForDrm?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drmSystem")
        // The name is written even when the field is null; the writer's serializeNulls setting
        // decides whether that pair actually appears.
        nullableStringAdapter.toJson(writer, value.drmSystem)
        writer.name("drmSecret")
        nullableStringAdapter.toJson(writer, value.drmSecret)
        writer.name("clientKey")
        nullableStringAdapter.toJson(writer, value.clientKey)
        writer.name("clientKeyHash")
        nullableStringAdapter.toJson(writer, value.clientKeyHash)
        writer.name("registerUrl")
        nullableStringAdapter.toJson(writer, value.registerUrl)
        writer.endObject()
    }
}
