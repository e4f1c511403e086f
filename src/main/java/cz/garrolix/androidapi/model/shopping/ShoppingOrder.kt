/*
 * Parcelable shopping order with its id, a paid flag and a total Price, all required when decoded
 * from JSON.
 */
package cz.garrolix.androidapi.model.shopping

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.model.Price
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ShoppingOrder(
    val id: Long,
    val paid: Boolean,
    val totalPrice: Price
) : Parcelable
