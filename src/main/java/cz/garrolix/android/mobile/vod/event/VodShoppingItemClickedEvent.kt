/*
 * Carries the clicked VodShoppingItem, which pairs a VOD order with a shopping item.
 */
package cz.garrolix.android.mobile.vod.event

import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItem

class VodShoppingItemClickedEvent(val item: VodShoppingItem)
