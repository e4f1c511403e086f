/*
 * Converts a recommendation block between JSON and RecommendationInfo, where title and items are
 * both required and non-null. fromJson walks the object's names once and passes each known value
 * to a delegate adapter. It builds the result only after the closing brace. toJson writes the two
 * fields in a fixed order.
 */
package cz.garrolix.androidapi.model.recommendation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendationInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendationInfo>() {
    /**
     * Index order matters: selectName returns 0 for title and 1 for items, and the when in
     * fromJson relies on those positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Each element is parsed through Moshi by the adapter for RecommendationItem.
     */
    private val listOfRecommendationItemAdapter: JsonAdapter<List<RecommendationItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, RecommendationItem::class.java), emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(RecommendationInfo)"

    override fun fromJson(reader: JsonReader): RecommendationInfo {
        var title: String? = null
        var items: List<RecommendationItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> items = listOfRecommendationItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // selectName consumes nothing when it returns -1, so the unknown name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} leaves title null and fails here. A repeated key keeps the last value
        // read.
        return RecommendationInfo(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendationInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("items")
        listOfRecommendationItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
