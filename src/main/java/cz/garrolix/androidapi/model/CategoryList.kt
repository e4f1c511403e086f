/*
 * Wraps a list of categories, which is empty when the JSON omits the key.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryList(
    val categories: List<Category> = mutableListOf(),
)
