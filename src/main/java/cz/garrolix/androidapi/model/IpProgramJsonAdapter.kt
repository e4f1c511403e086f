/*
 * Converts IpProgram to and from a JSON object with 24 known keys, handing each value to a Moshi
 * adapter chosen by its type. fromJson walks the object once and keeps each value in a local
 * variable. For every key it sees, it clears one bit of a mask. It then passes all 24 values plus
 * the mask to a constructor found by reflection and cached in constructorRef. toJson writes the
 * same 24 keys in the same order from the object's properties. The key order in options, the mask
 * bit positions and the constructor parameter order must therefore stay aligned.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

@Suppress("unused")
class IpProgramJsonAdapter(moshi: Moshi) : JsonAdapter<IpProgram>() {
    /**
     * A key's position in this list is both the index that selectName returns and the mask bit for
     * that property: eventId is bit 0 and position is bit 23. The keys channel and position feed
     * the properties channelId and positionMs, so the JSON name and the property name differ for
     * those two.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eventId", "channel", "title", "startTime", "endTime",
        "availableTo", "duration", "availability", "description",
        "mdbTitleId", "rule", "poster", "backdrop", "recordId",
        "score", "scorePercent", "ipGenres", "seriesTitle", "year",
        "episode", "season", "people", "origins", "position",
    )

    /**
     * Null rules are enforced in fromJson, not by these adapters. Every read through
     * stringAdapter, dateTimeAdapter, intAdapter, availabilityAdapter or one of the two list
     * adapters is followed by a null check that throws Util.unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eventId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val dateTimeAdapter: JsonAdapter<DateTime> =
        moshi.adapter(DateTime::class.java, emptySet(), "startTime")
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
        moshi.adapter(DateTime::class.java, emptySet(), "availableTo")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "duration")
    private val availabilityAdapter: JsonAdapter<Program.Availability> =
        moshi.adapter(Program.Availability::class.java, emptySet(), "availability")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "mdbTitleId")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "score")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "scorePercent")
    private val listOfIpGenreAdapter: JsonAdapter<List<IpGenre>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IpGenre::class.java), emptySet(), "ipGenres")
    private val nullablePeopleAdapter: JsonAdapter<Program.People?> =
        moshi.adapter(Program.People::class.java, emptySet(), "people")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "origins")

    @Volatile
    private var constructorRef: Constructor<IpProgram>? = null

    override fun fromJson(reader: JsonReader): IpProgram {
        var eventId: String? = null
        var channelId: String? = null
        var title: String? = null
        var startTime: DateTime? = null
        var endTime: DateTime? = null
        var availableTo: DateTime? = null
        // duration starts at 0 rather than null because its constructor parameter is a primitive
        // int. Reflection cannot pass null to a primitive int when the key is absent.
        var duration: Int = 0
        var availability: Program.Availability? = null
        var description: String? = null
        var mdbTitleId: Long? = null
        var rule: String? = null
        var poster: String? = null
        var backdrop: String? = null
        var recordId: String? = null
        var score: Double? = null
        var scorePercent: Int? = null
        var ipGenres: List<IpGenre>? = null
        var seriesTitle: String? = null
        var year: String? = null
        var episode: Long? = null
        var season: Long? = null
        var people: Program.People? = null
        var origins: List<String>? = null
        var position: Long? = null
        // There is one bit per property, all set at the start, and each branch below clears the
        // bit for the key it read. For a body with only eventId and title, -1 and 0xFFFFFFFE gives
        // 0xFFFFFFFE, and that and 0xFFFFFFFB gives 0xFFFFFFFA, so bits 0 and 2 are cleared. Bits
        // 24 to 31 are never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice and the later value wins; clearing an already
            // cleared bit changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for this key throws at once, naming both the property
                    // and the JSON key. An absent key only leaves its bit set.
                    eventId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // The JSON key is channel but the property is channelId, which is why the two
                    // names in the error differ.
                    channelId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelId", "channel", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // Nullable values are stored as read, including null, and still clear their
                    // bit. An explicit null is therefore passed as a supplied argument rather than
                    // marked as absent.
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    startTime = dateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    endTime = dateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    availableTo = nullableDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    duration = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    availability = availabilityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("availability", "availability", reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    mdbTitleId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    rule = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    poster = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    backdrop = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    recordId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    score = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    scorePercent = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    ipGenres = listOfIpGenreAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ipGenres", "ipGenres", reader)
                    mask = mask and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    seriesTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    year = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    episode = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    season = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    people = nullablePeopleAdapter.fromJson(reader)
                    mask = mask and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    origins = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("origins", "origins", reader)
                    mask = mask and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    position = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFF7FFFFF.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Nothing after this point checks that the required keys were present. An absent eventId,
        // for example, reaches the constructor as null with bit 0 still set.
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter types follow the key order of options, then the Int mask, then the
            // marker type. duration is a primitive int while the nullable numbers use boxed types,
            // and both lists use the raw List class.
            localConstructor = IpProgram::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                DateTime::class.java,
                DateTime::class.java,
                DateTime::class.java,
                Int::class.javaPrimitiveType,
                Program.Availability::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Program.People::class.java,
                List::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = localConstructor
        }
        // The 24 values are passed in options order, followed by mask and then null for the marker
        // parameter.
        val instance = localConstructor.newInstance(
            eventId, channelId, title, startTime, endTime, availableTo,
            duration, availability, description, mdbTitleId, rule, poster,
            backdrop, recordId, score, scorePercent, ipGenres, seriesTitle,
            year, episode, season, people, origins, position, mask, null,
        )
        return instance
    }

    /**
     * A null object is rejected outright, so nullable use needs nullSafe(). Every property is then
     * written through its adapter, including null ones; whether a null becomes a JSON null is up
     * to the writer.
     */
    override fun toJson(writer: JsonWriter, value: IpProgram?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("channel")
        stringAdapter.toJson(writer, value.channelId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("startTime")
        dateTimeAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        dateTimeAdapter.toJson(writer, value.endTime)
        writer.name("availableTo")
        nullableDateTimeAdapter.toJson(writer, value.availableTo)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("availability")
        availabilityAdapter.toJson(writer, value.availability)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("mdbTitleId")
        nullableLongAdapter.toJson(writer, value.mdbTitleId)
        writer.name("rule")
        nullableStringAdapter.toJson(writer, value.rule)
        writer.name("poster")
        nullableStringAdapter.toJson(writer, value.poster)
        writer.name("backdrop")
        nullableStringAdapter.toJson(writer, value.backdrop)
        writer.name("recordId")
        nullableStringAdapter.toJson(writer, value.recordId)
        writer.name("score")
        nullableDoubleAdapter.toJson(writer, value.score)
        writer.name("scorePercent")
        nullableIntAdapter.toJson(writer, value.scorePercent)
        writer.name("ipGenres")
        listOfIpGenreAdapter.toJson(writer, value.ipGenres)
        writer.name("seriesTitle")
        nullableStringAdapter.toJson(writer, value.seriesTitle)
        writer.name("year")
        nullableStringAdapter.toJson(writer, value.year)
        writer.name("episode")
        nullableLongAdapter.toJson(writer, value.episode)
        writer.name("season")
        nullableLongAdapter.toJson(writer, value.season)
        writer.name("people")
        nullablePeopleAdapter.toJson(writer, value.people)
        writer.name("origins")
        listOfStringAdapter.toJson(writer, value.origins)
        // The property positionMs is written under the key position, which is the key that
        // fromJson reads into bit 23.
        writer.name("position")
        nullableLongAdapter.toJson(writer, value.positionMs)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 31 equals the length of GeneratedJsonAdapter(IpProgram).
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("IpProgram").append(')')
        }
    }
}
