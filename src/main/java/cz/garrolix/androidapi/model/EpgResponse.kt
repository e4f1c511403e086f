package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

/**
 * Programs of an EPG window by channel id.
 */
@JsonClass(generateAdapter = true)
data class EpgResponse(
    val channels: Map<String, List<Program>>
)
