/*
 * Converts RegisterUser to and from JSON: a boolean and an int that must not be null, plus
 * nullable DateTime and DevicePairing fields, each handled by an adapter obtained from the Moshi
 * instance. fromJson records which keys were read in a bit mask and passes the values and the mask
 * to the cached Kotlin default-arguments constructor, so absent keys take the class's defaults.
 * toJson writes all four keys in option order.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

class RegisterUserJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterUser>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isActivationEmailSent",
        "userActive", "activeTime", "devicePairing")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "isActivationEmailSent")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
        "userActive")

    private val nullableDateTimeAdapter = moshi.adapter<DateTime?>(DateTime::class.java,
        emptySet(), "activeTime")

    private val nullableDevicePairingAdapter = moshi
        .adapter<DevicePairing?>(DevicePairing::class.java, emptySet(), "devicePairing")

    @Volatile
    private var constructorRef: Constructor<RegisterUser>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "RegisterUser" + ')'

    override fun fromJson(reader: JsonReader): RegisterUser {
        // false and 0 only fill the slots. Whenever a key is absent its bit stays set, and the
        // constructor ignores the placeholder in favour of the declared default.
        var isActivationEmailSent: Boolean? = false
        var userActive: Int? = 0
        var activeTime: DateTime? = null
        var devicePairing: DevicePairing? = null
        // A set bit makes the constructor use the parameter's default; bits of read names get cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails with a JsonDataException rather than falling back to
                    // the default; the same holds for userActive.
                    isActivationEmailSent = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isActivationEmailSent", "isActivationEmailSent", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // For example, {"userActive": 1} clears only bit 1, giving mask0 = -3, so the
                    // other three parameters take their defaults.
                    userActive = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userActive",
                        "userActive", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    activeTime = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    devicePairing = nullableDevicePairingAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first two parameters are the primitive fields, and the trailing Int is the mask. The
        // constructor is looked up once and then cached; a concurrent first read only repeats the
        // lookup.
        val localConstructor: Constructor<RegisterUser> = this.constructorRef
            ?: RegisterUser::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, DateTime::class.java, DevicePairing::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // newInstance unboxes the Boolean and Int locals. They are never null here because of
        // their initial values and the null checks above.
        return localConstructor.newInstance(
            isActivationEmailSent,
            userActive,
            activeTime,
            devicePairing,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterUser?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isActivationEmailSent")
        // The primitive fields always produce a value, while the two nullable fields follow the
        // writer's serializeNulls setting.
        booleanAdapter.toJson(writer, value.isActivationEmailSent)
        writer.name("userActive")
        intAdapter.toJson(writer, value.userActive)
        writer.name("activeTime")
        nullableDateTimeAdapter.toJson(writer, value.activeTime)
        writer.name("devicePairing")
        nullableDevicePairingAdapter.toJson(writer, value.devicePairing)
        writer.endObject()
    }
}
