/*
 * Converts Rule to and from a JSON object of seven keys. fromJson reads each known key through a
 * per-type adapter and calls the Rule constructor directly with every value, so no bit mask is
 * needed. Absent keys leave the locals at null or false, which match the declared defaults. toJson
 * writes all seven keys in option order.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.androidapi.parser.AsBoolean
import org.joda.time.DateTime

class RuleJsonAdapter(moshi: Moshi) : JsonAdapter<Rule>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "created",
        "type", "mdbTitle", "beginning", "disabled")

    /**
     * Shared by id and name; likewise, the DateTime adapter below serves both created and
     * beginning.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    private val nullableDateTimeAdapter = moshi.adapter<DateTime?>(DateTime::class.java,
        emptySet(), "created")

    private val nullableTypeAdapter = moshi
        .adapter<Rule.Type?>(Rule.Type::class.java, emptySet(), "type")

    /**
     * javaObjectType asks for the boxed Long adapter so that mdbTitle can be null.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "mdbTitle")

    @field:AsBoolean
    private val booleanAtAsBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        Types.getFieldJsonQualifierAnnotations(javaClass, "booleanAtAsBooleanAdapter"), "isDisabled")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Rule" + ')'

    override fun fromJson(reader: JsonReader): Rule {
        var id: String? = null
        var name: String? = null
        var created: DateTime? = null
        var type: Rule.Type? = null
        var mdbTitle: Long? = null
        var beginning: DateTime? = null
        var isDisabled: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> created = nullableDateTimeAdapter.fromJson(reader)
                3 -> type = nullableTypeAdapter.fromJson(reader)
                4 -> mdbTitle = nullableLongAdapter.fromJson(reader)
                5 -> beginning = nullableDateTimeAdapter.fromJson(reader)
                // A JSON null for disabled fails with a JsonDataException naming both the property
                // and the JSON key, rather than yielding false.
                6 -> isDisabled = booleanAtAsBooleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isDisabled", "disabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Explicit nulls and absent keys end the same way here: both pass null to the nullable
        // parameters.
        return Rule(
            id = id,
            name = name,
            created = created,
            type = type,
            mdbTitle = mdbTitle,
            beginning = beginning,
            isDisabled = isDisabled ?: false
        )
    }

    override fun toJson(writer: JsonWriter, value: Rule?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("created")
        nullableDateTimeAdapter.toJson(writer, value.created)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        writer.name("mdbTitle")
        nullableLongAdapter.toJson(writer, value.mdbTitle)
        writer.name("beginning")
        nullableDateTimeAdapter.toJson(writer, value.beginning)
        writer.name("disabled")
        // The value is written under the JSON name disabled through the same qualified adapter
        // used for reading.
        booleanAtAsBooleanAdapter.toJson(writer, value.isDisabled)
        writer.endObject()
    }
}
