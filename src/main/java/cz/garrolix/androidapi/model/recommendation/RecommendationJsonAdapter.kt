/*
 * Maps a Recommendation JSON object to its info block and an optional subcategories list. Both are
 * decoded as RecommendationInfo by the nested adapter obtained from Moshi. info is mandatory,
 * while subcategories may be missing or null. toJson writes info first, then subcategories.
 */
package cz.garrolix.androidapi.model.recommendation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Recommendation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("info", "subcategories")

    private val recommendationInfoAdapter: JsonAdapter<RecommendationInfo> = moshi.adapter(RecommendationInfo::class.java, emptySet(), "info")

    /**
     * This adapter yields List<RecommendationInfo>?, so a JSON null for subcategories is stored
     * rather than rejected. Each element still needs its own title and items.
     */
    private val nullableListOfRecommendationInfoAdapter: JsonAdapter<List<RecommendationInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RecommendationInfo::class.java), emptySet(), "subcategories")

    override fun toString(): String = "GeneratedJsonAdapter(Recommendation)"

    override fun fromJson(reader: JsonReader): Recommendation {
        var info: RecommendationInfo? = null
        var subcategories: List<RecommendationInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for info fails at once, before the rest of the object is read.
                0 -> info = recommendationInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
                1 -> subcategories = nullableListOfRecommendationInfoAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name and its value keeps the reader aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With only {"subcategories": []}, info is still null here and construction throws
        // missingProperty.
        return Recommendation(
            info = info ?: throw Util.missingProperty("info", "info", reader),
            subcategories = subcategories
        )
    }

    override fun toJson(writer: JsonWriter, value: Recommendation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        recommendationInfoAdapter.toJson(writer, value.info)
        writer.name("subcategories")
        nullableListOfRecommendationInfoAdapter.toJson(writer, value.subcategories)
        writer.endObject()
    }
}
