/*
 * Reads and writes RecommendationItem JSON in which every field is optional. fromJson stores
 * values by selectName's index and builds the item after the object closes, so an empty object {}
 * yields an item with five nulls rather than an error. toJson calls writer.name for all five
 * fields in declaration order and passes nulls through to the delegate adapters.
 */
package cz.garrolix.androidapi.model.recommendation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecommendationItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendationItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "poster", "backdrop", "events")

    /**
     * One String? adapter serves title, description, poster and backdrop. The name argument only
     * labels lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableListOfRecommendationEventAdapter: JsonAdapter<List<RecommendationEvent>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RecommendationEvent::class.java), emptySet(), "events")

    override fun toString(): String = "GeneratedJsonAdapter(RecommendationItem)"

    override fun fromJson(reader: JsonReader): RecommendationItem {
        var title: String? = null
        var description: String? = null
        var poster: String? = null
        var backdrop: String? = null
        var events: List<RecommendationEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Positions 0 to 4 follow the options list, so reordering that list without reordering
            // this when would swap fields.
            when (reader.selectName(options)) {
                // An explicit JSON null is accepted and treated the same as an absent key.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> poster = nullableStringAdapter.fromJson(reader)
                3 -> backdrop = nullableStringAdapter.fromJson(reader)
                4 -> events = nullableListOfRecommendationEventAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names, such as a newer field, are skipped together with their value,
                    // however deeply it is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecommendationItem(
            title = title,
            description = description,
            poster = poster,
            backdrop = backdrop,
            events = events
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendationItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("poster")
        nullableStringAdapter.toJson(writer, value.poster)
        writer.name("backdrop")
        nullableStringAdapter.toJson(writer, value.backdrop)
        writer.name("events")
        nullableListOfRecommendationEventAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
