/*
 * Reads and writes IpGenre as a JSON object with the keys id and name, using one Moshi String
 * adapter for both values. fromJson collects the values and records in a bit mask which arguments
 * were supplied. It then builds the object through a constructor found by reflection, which is
 * cached in constructorRef after the first call. toJson writes both keys back in the same order.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class IpGenreJsonAdapter(moshi: Moshi) : JsonAdapter<IpGenre>() {
    /**
     * Index 0 is id and index 1 is name; selectName returns these positions, or -1 for a key that
     * is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The constructor is looked up once and reused. If two threads race, each finds an equivalent
     * constructor, so whichever write lands last still holds a usable one.
     */
    @Volatile
    private var constructorRef: Constructor<IpGenre>? = null

    override fun fromJson(reader: JsonReader): IpGenre {
        var id: String? = null
        var name: String? = null
        // Every bit starts set, and reading a name clears bit 1. A body of {"id":"7"} leaves mask
        // at -1 and name null, while a body that also has a name makes mask 0xFFFFFFFD.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = IpGenre::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = localConstructor
        }
        // A missing id throws here and never reaches the constructor; the trailing null fills the
        // marker parameter.
        val instance = localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name, mask, null,
        )
        return instance
    }

    override fun toJson(writer: JsonWriter, value: IpGenre?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 29 is exactly the length of GeneratedJsonAdapter(IpGenre).
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("IpGenre").append(')')
        }
    }
}
