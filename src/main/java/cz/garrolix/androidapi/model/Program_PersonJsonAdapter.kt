/*
 * Converts between JSON and Program.Person, with a required id and name and an optional link.
 * fromJson fills three locals from keys in any order and skips unknown keys. Once the object ends,
 * a missing id or name throws, while a missing link stays null. toJson writes id, name and link in
 * that order.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Program_PersonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Program.Person>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "link")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Separate nullable adapter for link: it reads the same String type, but a null result is
     * stored instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "link")

    override fun toString(): String = "GeneratedJsonAdapter(Program.Person)"

    override fun fromJson(reader: JsonReader): Program.Person {
        var id: Long? = null
        var name: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // A JSON null here simply sets link to null. A repeated key overwrites the earlier
                // value.
                2 -> link = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Program.Person(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            link = link
        )
    }

    override fun toJson(writer: JsonWriter, value: Program.Person?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        // For a null link, whether the key is written with null or dropped depends on the writer's
        // serializeNulls setting.
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
