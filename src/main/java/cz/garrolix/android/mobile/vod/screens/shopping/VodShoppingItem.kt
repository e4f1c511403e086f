package cz.garrolix.android.mobile.vod.screens.shopping

import android.os.Parcelable
import cz.garrolix.androidapi.model.shopping.ShoppingItem
import cz.garrolix.androidapi.model.vod.VodOrder
import kotlinx.parcelize.Parcelize

/**
 * A purchasable item together with the VOD entry order it was found through.
 */
@Parcelize
class VodShoppingItem(
        val vodOrder: VodOrder,
        val shoppingItem: ShoppingItem
) : Parcelable
