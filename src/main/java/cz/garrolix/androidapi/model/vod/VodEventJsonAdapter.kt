/*
 * Converts VodEvent to and from JSON, where "id" is a required integer and episode, season,
 * duration, type and audio are optional. fromJson reads fields in any order and records each
 * optional field found in mask0. It then calls the constructor that takes this mask, so absent
 * fields get their declared defaults. toJson writes all six fields in a fixed order.
 */
package cz.garrolix.androidapi.model.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "episode", "season", "duration", "type", "audio")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One nullable String adapter serves episode, season and audio.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "episode")

    /**
     * javaObjectType asks for the boxed Integer, so a null duration is allowed; intAdapter uses
     * the primitive type for the required id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")

    /**
     * This adapter is resolved through moshi, so any registered factory, such as
     * FallbackEnum.ADAPTER_FACTORY, decides how unknown type names are read.
     */
    private val nullableTypeAdapter: JsonAdapter<VodEvent.Type?> = moshi.adapter(VodEvent.Type::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<VodEvent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VodEvent)"

    override fun fromJson(reader: JsonReader): VodEvent {
        var id: Int? = null
        var episode: String? = null
        var season: String? = null
        var duration: Int? = null
        var type: VodEvent.Type? = null
        var audio: String? = null
        // Bit 0 belongs to id and is never cleared, since id has no default. For input with only
        // id and duration, the mask is -1 & ~8 = -9, so episode, season, type and audio take their
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id fails here; a missing id fails when the constructor
                // arguments are built.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    episode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    season = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    audio = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter classes mirror VodEvent's constructor (primitive int id, boxed Integer
        // duration), followed by the mask and the marker; any mismatch makes the lookup throw
        // NoSuchMethodException.
        val localConstructor: Constructor<VodEvent> = this.constructorRef ?: VodEvent::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaObjectType, VodEvent.Type::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            episode,
            season,
            duration,
            type,
            audio,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: VodEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("episode")
        nullableStringAdapter.toJson(writer, value.episode)
        writer.name("season")
        nullableStringAdapter.toJson(writer, value.season)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        writer.name("audio")
        nullableStringAdapter.toJson(writer, value.audio)
        writer.endObject()
    }
}
