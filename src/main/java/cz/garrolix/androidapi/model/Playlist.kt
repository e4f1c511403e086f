package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

/**
 * Holds {@link Channel} list.
 */
@JsonClass(generateAdapter = true)
data class Playlist(
    /**
     * List of {@link Channel} objects.
     */
    var channels: List<Channel> = mutableListOf()
)
