/*
 * Required info block plus an optional list of subcategory infos.
 */
package cz.garrolix.androidapi.model.recommendation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Recommendation(
    val info: RecommendationInfo,
    val subcategories: List<RecommendationInfo>?
)
