/*
 * A required title with a required, non-null list of recommendation items.
 */
package cz.garrolix.androidapi.model.recommendation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationInfo(
    val title: String,
    val items: List<RecommendationItem>
)
