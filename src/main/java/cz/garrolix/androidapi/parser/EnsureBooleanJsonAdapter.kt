/*
 * Reads a JSON boolean, number or string into a Kotlin Boolean for properties marked @AsBoolean,
 * rejecting anything else with a JSONException.
 */
package cz.garrolix.androidapi.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import org.json.JSONException

/**
 * moshi adapter that ensures that adapted JSON value is always a primitive boolean.
 *
 * Acceptable values:
 * - Boolean: true, false
 * - Int: 0, 1
 * - String: "true", "false"
 */
class EnsureBooleanJsonAdapter {
    @FromJson @AsBoolean
    fun fromJson(reader: JsonReader): Boolean {
        // peek does not consume, so each branch reads exactly one value of the matched token type.
        return when(reader.peek()) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            // Only the integers 0 and 1 are accepted; 2 or -1 throw.
            JsonReader.Token.NUMBER -> when(reader.nextInt()) {
                0 -> false
                1 -> true
                else -> throw JSONException("@AsBoolean accepts only 0 and 1")
            }
            // Matching is case-sensitive, so "True" or "1" as a string throw.
            JsonReader.Token.STRING -> when(reader.nextString()) {
                "true" -> true
                "false" -> false
                else -> throw JSONException("@AsBoolean accepts only true and false")
            }
            else -> throw JSONException("@AsBoolean can be made only from Boolean/String/Number")
        }
    }

    @ToJson
    fun toJson(@AsBoolean value: Boolean): Boolean {
        throw JSONException("Not implemented")
    }
}
