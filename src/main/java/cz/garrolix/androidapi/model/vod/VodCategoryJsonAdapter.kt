/*
 * Reads and writes VodCategory as a JSON object with seven keys, passing each value to a
 * type-specific adapter taken from Moshi once at construction. fromJson keeps one local per key,
 * applies that key's null rules, and clears a bit in mask0 for each defaultable key it meets. The
 * mask is then passed with the values to a constructor found by reflection, which applies defaults
 * for keys whose bits remain set. toJson emits every key in a fixed order, whatever keys were
 * present when the object was read.
 */
package cz.garrolix.androidapi.model.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodCategory>() {
    /**
     * Index order here must match the when branches in fromJson, so id is 0 and database is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "logo", "entryCount", "entries", "poster", "database")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Shared by logo and poster, which both accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "logo")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "entryCount")

    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "entries")

    private val vodDatabaseAdapter: JsonAdapter<VodDatabase> =
        moshi.adapter(VodDatabase::class.java, emptySet(), "database")

    @Volatile
    private var constructorRef: Constructor<VodCategory>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("VodCategory").append(')') }

    override fun fromJson(reader: JsonReader): VodCategory {
        var id: String? = null
        var name: String? = null
        var logo: String? = null
        var entryCount: Int? = null
        var entries: List<Long>? = null
        var poster: String? = null
        var database: VodDatabase? = null
        // Bit n matches constructor parameter n, and bits 0 to 2 are never cleared, so id, name
        // and logo go in as read, with logo null when absent; an object with only id, name and
        // entries ends with mask -17, leaving entryCount, poster and database to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // A present but null id fails here, while an absent id fails later as a
                        // missing property.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    // A JSON null still clears the bit, so null is passed instead of the default.
                    entryCount = nullableIntAdapter.fromJson(reader)
                    // A cleared bit tells the constructor to use the parsed value instead of the default
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    entries = listOfLongAdapter.fromJson(reader)
                    // Unlike entryCount and poster, an explicit null here is an error rather than
                    // a value.
                    if (entries == null) {
                        throw Util.unexpectedNull("entries", "entries", reader)
                    }
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    poster = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    database = vodDatabaseAdapter.fromJson(reader)
                    if (database == null) {
                        throw Util.unexpectedNull("database", "database", reader)
                    }
                    mask0 = mask0 and 0x00000040.inv()
                }
                -1 -> {
                    // Unknown keys are consumed whole, so extra fields in the response do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Parameter types follow the seven properties in order, then the int mask and the marker;
        // entryCount uses the boxed Integer type because it is nullable.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<VodCategory> =
            this.constructorRef ?:
            VodCategory::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                List::class.java,
                String::class.java, VodDatabase::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // id and name must be present, and if a key appears twice the last value read wins.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            logo,
            entryCount,
            entries,
            poster,
            database,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: VodCategory?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are handed to the writer like any other value; whether they appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("entryCount")
        nullableIntAdapter.toJson(writer, value_.entryCount)
        writer.name("entries")
        listOfLongAdapter.toJson(writer, value_.entries)
        writer.name("poster")
        nullableStringAdapter.toJson(writer, value_.poster)
        writer.name("database")
        vodDatabaseAdapter.toJson(writer, value_.database)
        writer.endObject()
    }
}
