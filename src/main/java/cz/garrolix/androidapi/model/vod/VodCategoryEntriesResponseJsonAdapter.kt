/*
 * Reads and writes VodCategoryEntriesResponse as a JSON object with a "categories" list and an
 * "entries" map keyed by Long. fromJson collects fields by name in any order and skips unknown
 * ones. It then builds the object through the Kotlin constructor that takes a default mask, so an
 * absent "categories" falls back to the class default while an absent "entries" fails.
 */
package cz.garrolix.androidapi.model.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodCategoryEntriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodCategoryEntriesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categories", "entries")

    private val listOfVodCategoryAdapter: JsonAdapter<List<VodCategory>> = moshi.adapter(Types.newParameterizedType(List::class.java, VodCategory::class.java), emptySet(), "categories")

    /**
     * JSON object names are strings, so the map adapter reads and writes each key through the Long
     * adapter.
     */
    private val mapOfLongVodEntryAdapter: JsonAdapter<Map<Long, VodEntry>> = moshi.adapter(Types.newParameterizedType(Map::class.java, Long::class.javaObjectType, VodEntry::class.java), emptySet(), "entries")

    @Volatile
    private var constructorRef: Constructor<VodCategoryEntriesResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VodCategoryEntriesResponse)"

    override fun fromJson(reader: JsonReader): VodCategoryEntriesResponse {
        var categories: List<VodCategory>? = null
        var entries: Map<Long, VodEntry>? = null
        // Every bit set means every defaultable parameter is absent; reading "categories" clears
        // bit 0, so -1 becomes -2 and the constructor uses the value read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here instead of selecting the default.
                    categories = listOfVodCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                // No mask bit is kept because entries has no default; a missing value is caught
                // after the loop.
                1 -> entries = mapOfLongVodEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries", "entries", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The trailing Int is the mask and the marker parameter is passed as null.
        val localConstructor: Constructor<VodCategoryEntriesResponse> = this.constructorRef ?: VodCategoryEntriesResponse::class.java.getDeclaredConstructor(List::class.java, Map::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            categories,
            entries ?: throw Util.missingProperty("entries", "entries", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: VodCategoryEntriesResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        listOfVodCategoryAdapter.toJson(writer, value.categories)
        writer.name("entries")
        mapOfLongVodEntryAdapter.toJson(writer, value.entries)
        writer.endObject()
    }
}
