package cz.garrolix.androidapi.model.contenthome

import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.model.Channel

/**
 * channels are the user's favourite channels.
 */
@JsonClass(generateAdapter = true)
data class ContentHome(
    val channels: List<Channel>?
)
