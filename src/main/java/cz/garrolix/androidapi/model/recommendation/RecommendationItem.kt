/*
 * Recommendation entry with five nullable fields, so any of them may be absent from the JSON.
 */
package cz.garrolix.androidapi.model.recommendation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationItem(
    val title: String?,
    val description: String?,
    val poster: String?,
    val backdrop: String?,
    val events: List<RecommendationEvent>?
)
