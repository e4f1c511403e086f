package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonClass

/**
 * One playback report: what is watched ([type], [content], [eventId]) and what happened to it
 * ([action], [reason]) at [position].
 */
@JsonClass(generateAdapter = true)
data class AppWatch(
    val action: String?,
    val mode: String?,
    val duration: Long?,
    val reason: String,
    val type: String?,
    val content: String,
    val eventId: String?,
    val eventInitStartMs: Long?,
    val position: Long,
    val audioTrack: String?
)
