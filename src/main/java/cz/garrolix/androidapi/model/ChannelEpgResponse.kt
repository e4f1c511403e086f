/*
 * Wraps EPG program events, with an empty list when the JSON omits them.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelEpgResponse(
    val events: List<Program> = mutableListOf(),
)
