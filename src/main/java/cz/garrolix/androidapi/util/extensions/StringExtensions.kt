/*
 * String helpers for comma splitting, mapping language codes to Locales and falling back on empty
 * text.
 */
package cz.garrolix.androidapi.util.extensions

import java.util.Locale

/**
 * Null gives an empty list, but an empty string gives one empty entry.
 */
fun String?.splitList(): List<String> {
    return this?.split(",") ?: emptyList()
}

fun Collection<String>.getLocales(): List<Locale> {
    return this
            .map { language ->
                when (language) {
                    "cze" -> "cs"
                    "slo" -> "sk"
                    else -> language
                }
            }
            .map { language ->
                Locale(language)
            }
}

/**
 * Null counts as empty, so both null and "" return default.
 */
fun <T : CharSequence> T?.ifEmpty(default: T): T = if (this?.isEmpty() != false) default else this
