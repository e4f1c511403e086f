package cz.garrolix.androidapi.model.shopping

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * payLink is the page where the order is paid.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ShoppingOrderStatus(
    val order: ShoppingOrder,
    val orderItems: List<ShoppingOrderItem>,
    val payLink: String
) : Parcelable
