/*
 * Reads and writes VodCreators as a JSON object with optional "director", "actor" and "music"
 * lists, all handled by one shared list adapter. Each field found in the input clears its own bit
 * in mask0. The constructor that takes this mask then uses the class default for every field whose
 * bit is still set. toJson writes the three lists in a fixed order.
 */
package cz.garrolix.androidapi.model.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodCreatorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodCreators>() {
    private val options: JsonReader.Options = JsonReader.Options.of("director", "actor", "music")

    /**
     * A single adapter serves all three fields because they share the same element type.
     */
    private val nullableListOfVodCreatorAdapter: JsonAdapter<List<VodCreator>?> = moshi.adapter(Types.newParameterizedType(List::class.java, VodCreator::class.java), emptySet(), "director")

    @Volatile
    private var constructorRef: Constructor<VodCreators>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VodCreators)"

    override fun fromJson(reader: JsonReader): VodCreators {
        var director: List<VodCreator>? = null
        var actor: List<VodCreator>? = null
        var music: List<VodCreator>? = null
        // If all three fields are read, the mask becomes -1 & ~1 & ~2 & ~4 = -8. If only "actor"
        // is read, it becomes -3, so director and music take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted and still clears the bit, so the field
                    // becomes null instead of taking the default.
                    director = nullableListOfVodCreatorAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    actor = nullableListOfVodCreatorAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    music = nullableListOfVodCreatorAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter classes must match VodCreators' defaults constructor (three lists, the
        // mask, the marker), or the lookup throws NoSuchMethodException.
        val localConstructor: Constructor<VodCreators> = this.constructorRef ?: VodCreators::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            director,
            actor,
            music,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: VodCreators?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("director")
        nullableListOfVodCreatorAdapter.toJson(writer, value.director)
        writer.name("actor")
        nullableListOfVodCreatorAdapter.toJson(writer, value.actor)
        writer.name("music")
        nullableListOfVodCreatorAdapter.toJson(writer, value.music)
        writer.endObject()
    }
}
