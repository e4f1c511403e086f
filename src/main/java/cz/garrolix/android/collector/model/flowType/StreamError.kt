/*
 * Moshi-serializable record of a stream error. Every field is nullable, so a JSON key that is
 * absent reads as null.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamError(
    val type: String?,
    val mode: String?,
    val content: String?,
    val channelEvent: String?,
    val errorCode: String?,
    val position: Long?
)
