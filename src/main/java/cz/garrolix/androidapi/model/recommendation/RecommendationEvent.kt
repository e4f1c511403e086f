package cz.garrolix.androidapi.model.recommendation

import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.model.Program
import org.joda.time.DateTime

/**
 * A broadcast of a recommended item; duration is in seconds.
 */
@JsonClass(generateAdapter = true)
data class RecommendationEvent(
    val eventId: String,
    val channelId: String,
    val startTime: DateTime,
    val endTime: DateTime,
    val availableTo: DateTime?,
    val duration: Int,
    val availability: Program.Availability
)
