/*
 * Turns a comma-separated string of language codes into a list of Locales for @StringsToLocales
 * properties, treating JSON null as an empty list.
 */
package cz.garrolix.androidapi.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import org.json.JSONException
import java.util.Locale

class StringsToLocalesJsonAdapter {
    @FromJson @StringsToLocales
    fun fromJson(reader: JsonReader): List<Locale> {
        val languages = when (reader.peek()) {
            JsonReader.Token.STRING -> reader.nextString()
            JsonReader.Token.NULL -> {
                // The null must still be consumed so the reader advances past this value.
                reader.skipValue()
                return emptyList()
            }
            else -> throw JSONException("@StringsToLocales can be made only from string")
        }
        // Pieces are not trimmed, so "cze,slo,en" yields cs, sk and en, while "cze, en" keeps the
        // space in " en".
        val languagesArray = languages.split(",")
        return languagesArray.map { language ->
            val langSymbol = when(language) {
                "cze" -> "cs" // replace wrong string with correct one
                "slo" -> "sk" // replace wrong string with correct one
                else -> language
            }
            return@map Locale(langSymbol)
        }.toList()
    }

    @ToJson
    fun toJson(@StringsToLocales locales: List<Locale>): String {
        throw JSONException("Not implemented")
    }
}
