/*
 * The channels tab presenter posts this event with the channel that was clicked.
 */
package cz.garrolix.android.mobile.vod.event

import cz.garrolix.androidapi.model.shopping.ShoppingItem.Channel

class VodShoppingItemChannelClickedEvent(val channel: Channel)
