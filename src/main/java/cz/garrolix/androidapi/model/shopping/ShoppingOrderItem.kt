/*
 * Parcelable order line with two numeric ids, id and itemId, plus a name and a Price, all
 * non-null.
 */
package cz.garrolix.androidapi.model.shopping

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.model.Price
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ShoppingOrderItem(
    val id: Long,
    val itemId: Long,
    val name: String,
    val price: Price
) : Parcelable
