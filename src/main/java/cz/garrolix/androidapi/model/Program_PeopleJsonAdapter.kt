/*
 * Converts Program.People to and from a JSON object whose keys actor, director, screenwriter and
 * music each hold a list of Person. Reading collects the known keys and skips unknown ones. Absent
 * keys fall back to empty lists, so an empty object yields a People with four empty lists. Writing
 * always emits all four keys.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.androidapi.model.Program.People
import cz.garrolix.androidapi.model.Program.Person

class Program_PeopleJsonAdapter(moshi: Moshi) : JsonAdapter<People>() {
    private val options: JsonReader.Options = JsonReader.Options.of("actor", "director", "screenwriter", "music")

    /**
     * A single List<Person> adapter handles all four roles, since they share one element type.
     */
    private val listOfPersonAdapter: JsonAdapter<List<Person>> = moshi.adapter(Types.newParameterizedType(List::class.java, Person::class.java), setOf(), "actor")

    override fun toString(): String = "GeneratedJsonAdapter(Program.People)"

    override fun fromJson(reader: JsonReader): People {
        var actor: List<Person>? = null
        var director: List<Person>? = null
        var screenwriter: List<Person>? = null
        var music: List<Person>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                // An explicit null for a role throws, while a missing role becomes an empty list
                // below. If a key repeats, the last list wins.
                0 -> actor = listOfPersonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actor", "actor", reader)
                1 -> director = listOfPersonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("director", "director", reader)
                2 -> screenwriter = listOfPersonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenwriter", "screenwriter", reader)
                3 -> music = listOfPersonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("music", "music", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These fallbacks match the empty-list defaults of People's constructor.
        return People(
                actor = actor ?: emptyList(),
                director = director ?: emptyList(),
                screenwriter = screenwriter ?: emptyList(),
                music = music ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value: People?) {
        // Writing a null People throws. Callers that need nulls must use the nullSafe wrapper
        // named in the message.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("actor")
        listOfPersonAdapter.toJson(writer, value.actor)
        writer.name("director")
        listOfPersonAdapter.toJson(writer, value.director)
        writer.name("screenwriter")
        listOfPersonAdapter.toJson(writer, value.screenwriter)
        writer.name("music")
        listOfPersonAdapter.toJson(writer, value.music)
        writer.endObject()
    }
}
