/*
 * Response body carrying the numeric id assigned to an added order item.
 */
package cz.garrolix.androidapi.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddShoppingOrderItemResponse(
    val orderItemId: Long
)
