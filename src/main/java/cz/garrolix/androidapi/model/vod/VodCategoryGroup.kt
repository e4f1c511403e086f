/*
 * Holds the numeric id of a VOD category group read from JSON.
 */
package cz.garrolix.androidapi.model.vod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VodCategoryGroup(
    val id: Long
)
