/*
 * Converts VodCategoryGroupsResponse to and from a JSON object whose only recognised key is
 * "groups". fromJson passes the value to a list adapter that it gets from Moshi at construction.
 * It records in a bit mask whether the key was present, then builds the object through a
 * defaults-aware constructor found by reflection. That constructor lookup is cached in a field
 * after its first use. toJson writes the single key back.
 */
package cz.garrolix.androidapi.model.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodCategoryGroupsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodCategoryGroupsResponse>() {
    /**
     * selectName returns the position of the key in this list, so 0 means "groups" and -1 means
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groups")

    private val mutableListOfVodCategoryGroupAdapter:
            JsonAdapter<MutableList<VodCategoryGroup>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            cz.garrolix.androidapi.model.vod.VodCategoryGroup::class.java),
            emptySet(), "groups")

    @Volatile
    private var constructorRef: Constructor<VodCategoryGroupsResponse>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("VodCategoryGroupsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VodCategoryGroupsResponse {
        var groups: MutableList<VodCategoryGroup>? = null
        // All bits start set, which means every defaultable parameter takes its default; with
        // {"groups":[]} the mask ends as -2, and with no groups key it stays -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    groups = mutableListOfVodCategoryGroupAdapter.fromJson(reader)
                    if (groups == null) {
                        // An explicit JSON null is rejected rather than falling back to the
                        // default.
                        throw Util.unexpectedNull("groups", "groups", reader)
                    }
                    // A cleared bit tells the constructor to use the parsed value instead of the default
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Concurrent first calls may each perform the lookup; later calls reuse the stored
        // constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<VodCategoryGroupsResponse> =
            this.constructorRef ?:
            VodCategoryGroupsResponse::class.java.getDeclaredConstructor(MutableList::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(groups, mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: VodCategoryGroupsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groups")
        mutableListOfVodCategoryGroupAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }
}
