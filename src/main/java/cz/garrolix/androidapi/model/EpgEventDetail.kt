package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

/**
 * Seasons and episodes of the series an event belongs to.
 */
@JsonClass(generateAdapter = true)
data class EpgEventDetail(
    val seasons: List<Season> = emptyList(),
    val episodes: List<Program> = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class Season(
        val id: Long
    )
}
