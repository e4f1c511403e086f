package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * Server wall-clock time and the id of the server's time zone.
 */
@JsonClass(generateAdapter = true)
data class Time(
    val time: DateTime,
    val zone: String
)
