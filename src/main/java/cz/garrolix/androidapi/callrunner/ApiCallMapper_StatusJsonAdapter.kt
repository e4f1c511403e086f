/*
 * Converts ApiCallMapper.Status to and from a JSON object with the keys status, error and
 * errorDetail. Reading matches each key against a prebuilt option list and hands the value to a
 * Moshi adapter for its type. `status` is required and must not be null. `error` and `errorDetail`
 * fall back to null when absent. Writing emits all three names in a fixed order.
 */
package cz.garrolix.androidapi.callrunner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import cz.garrolix.androidapi.exception.ApiCallException

class ApiCallMapper_StatusJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCallMapper.Status>() {
    /**
     * The order here fixes the indexes 0, 1 and 2 that fromJson dispatches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "errorDetail")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "status")

    private val nullableTypeAdapter: JsonAdapter<ApiCallException.Type?> = moshi.adapter(ApiCallException.Type::class.java,
            emptySet(), "error")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "errorDetail")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ApiCallMapper.Status").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiCallMapper.Status {
        var status: Int? = null
        var error: ApiCallException.Type? = null
        var errorDetail: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for status fails immediately instead of being treated as
                // missing.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                // If a key repeats, the last occurrence wins, because each match simply overwrites
                // the variable.
                1 -> error = nullableTypeAdapter.fromJson(reader)
                2 -> errorDetail = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value lets the object carry extra fields
                    // without breaking parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent status key is reported as a missing property once the whole object has been
        // read.
        return ApiCallMapper.Status(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                error = error,
                errorDetail = errorDetail
       )
    }

    override fun toJson(writer: JsonWriter, value: ApiCallMapper.Status?) {
        if (value == null) {
            // A null Status cannot be written directly; the caller must wrap the adapter with
            // nullSafe.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("error")
        nullableTypeAdapter.toJson(writer, value.error)
        writer.name("errorDetail")
        nullableStringAdapter.toJson(writer, value.errorDetail)
        writer.endObject()
    }
}
