/*
 * Moshi adapter for Collector. Reading matches the six keys by their position in options, skips
 * all other keys and builds the object once the JSON object has been consumed. Writing emits the
 * same six keys in the same order.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.androidapi.parser.AsBoolean

class CollectorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Collector>() {
    /**
     * selectName returns a position in this list, so reordering it would shift the cases in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "httpEndpoint", "httpsEndpoint", "app", "clientId", "secret")

    @field:AsBoolean
    private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, Types.getFieldJsonQualifierAnnotations(javaClass, "booleanAtAsBooleanAdapter"), "isEnabled")

    /**
     * One nullable adapter serves all five string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "httpEndpoint")

    override fun toString(): String = "GeneratedJsonAdapter(Collector)"

    override fun fromJson(reader: JsonReader): Collector {
        var isEnabled: Boolean? = null
        var httpEndpoint: String? = null
        var httpsEndpoint: String? = null
        var app: String? = null
        var clientId: String? = null
        var secret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, since each case assigns the local
            // again.
            when (reader.selectName(options)) {
                // enabled may not be JSON null, and its absence fails after endObject; both errors
                // name the property isEnabled and the key enabled.
                0 -> isEnabled = booleanAtAsBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "enabled", reader)
                // The string keys accept null and absence alike, and both end as null.
                1 -> httpEndpoint = nullableStringAdapter.fromJson(reader)
                2 -> httpsEndpoint = nullableStringAdapter.fromJson(reader)
                3 -> app = nullableStringAdapter.fromJson(reader)
                4 -> clientId = nullableStringAdapter.fromJson(reader)
                5 -> secret = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Collector(
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "enabled", reader),
            httpEndpoint = httpEndpoint,
            httpsEndpoint = httpsEndpoint,
            app = app,
            clientId = clientId,
            secret = secret
        )
    }

    override fun toJson(writer: JsonWriter, value: Collector?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAtAsBooleanAdapter.toJson(writer, value.isEnabled)
        writer.name("httpEndpoint")
        nullableStringAdapter.toJson(writer, value.httpEndpoint)
        writer.name("httpsEndpoint")
        nullableStringAdapter.toJson(writer, value.httpsEndpoint)
        writer.name("app")
        nullableStringAdapter.toJson(writer, value.app)
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value.clientId)
        writer.name("secret")
        nullableStringAdapter.toJson(writer, value.secret)
        writer.endObject()
    }
}
