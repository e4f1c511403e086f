/*
 * Moshi adapter for EpgEventDetail, whose seasons and episodes lists both default to empty.
 * Reading clears a bit in mask0 for each key it finds and passes the mask to the defaults
 * constructor found by reflection, so missing lists become empty and present ones are kept.
 * Writing emits both lists.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpgEventDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpgEventDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("seasons", "episodes")

    private val listOfSeasonAdapter: JsonAdapter<List<EpgEventDetail.Season>> = moshi.adapter(Types.newParameterizedType(List::class.java, EpgEventDetail.Season::class.java), emptySet(), "seasons")

    private val listOfProgramAdapter: JsonAdapter<List<Program>> = moshi.adapter(Types.newParameterizedType(List::class.java, Program::class.java), emptySet(), "episodes")

    @Volatile
    private var constructorRef: Constructor<EpgEventDetail>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EpgEventDetail)"

    override fun fromJson(reader: JsonReader): EpgEventDetail {
        var seasons: List<EpgEventDetail.Season>? = null
        var episodes: List<Program>? = null
        // Bit 0 stands for seasons and bit 1 for episodes. Example: if only episodes is present,
        // clearing bit 1 turns -1 into -3, so seasons falls back to its empty default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null list throws instead of falling back to the empty default.
                    seasons = listOfSeasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasons", "seasons", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    episodes = listOfProgramAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodes", "episodes", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must match the constructor exactly: two Lists, the mask int and the
        // marker. After the first call the lookup is cached in constructorRef.
        val localConstructor: Constructor<EpgEventDetail> = this.constructorRef ?: EpgEventDetail::class.java.getDeclaredConstructor(List::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            seasons,
            episodes,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: EpgEventDetail?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seasons")
        listOfSeasonAdapter.toJson(writer, value.seasons)
        writer.name("episodes")
        listOfProgramAdapter.toJson(writer, value.episodes)
        writer.endObject()
    }
}
