package cz.garrolix.androidapi.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * moshi adapter that ensures that adapted JSON value is always boolean or null.
 *
 * Acceptable values:
 * - Boolean: true, false
 * - Int: 0, 1
 * - String: "true", "false"
 * - null
 */
class EnsureNullableBooleanJsonAdapter {
    private val ensureBooleanJsonAdapter = EnsureBooleanJsonAdapter()

    /**
     * Null is consumed here because the non-null adapter rejects it; every other token follows the
     * same 0/1 and "true"/"false" rules.
     */
    @FromJson @AsBoolean
    fun fromJson(reader: JsonReader): Boolean? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else ensureBooleanJsonAdapter.fromJson(reader)

    @ToJson
    fun toJson(@AsBoolean value: Boolean?) = value?.let { ensureBooleanJsonAdapter.toJson(value) }
}
