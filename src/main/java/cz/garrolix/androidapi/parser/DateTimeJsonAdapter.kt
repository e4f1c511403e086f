/*
 * Converts JSON date strings to Joda DateTime and back, trying three patterns from most to least
 * detailed and using a placeholder date for JSON null so the property itself is never null.
 */
package cz.garrolix.androidapi.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.text.ParseException

class DateTimeJsonAdapter {
    /**
     * Date format: "yyyy-MM-dd HH:mm:ss"
     */
    private val defaultDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * Date format: "yyyy-MM-dd HH:mm"
     */
    private val noSecondsDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")

    /**
     * Date format: "yyyy-MM-dd"
     */
    private val onlyDateDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd")

    @FromJson
    fun fromJson(value: String?) = when(value) {
        // A JSON null becomes Dummy.DATETIME; toJson turns that same value back into null.
        null -> Dummy.DATETIME
        else ->
            parseOrNull(
                value,
                defaultDateFormat
            ) ?: parseOrNull(
                value,
                noSecondsDateFormat
            ) ?: parseOrNull(
                value,
                onlyDateDateFormat
            ) ?: throw ParseException("Invalid date format", 0)
    }

    /**
     * Any failure of the formatter yields null so the chain in fromJson moves on to the next
     * pattern; only when all three fail is a ParseException thrown.
     */
    private fun parseOrNull(dateStr: String, formatter: DateTimeFormatter): DateTime? {
        return try {
            formatter.parseDateTime(dateStr)
        } catch (e: Throwable) {
            null
        }
    }

    @ToJson
    fun toJson(value: DateTime) = when(value.isEqual(Dummy.DATETIME)) {
        true -> null
        false -> defaultDateFormat.print(value)
    }
}
