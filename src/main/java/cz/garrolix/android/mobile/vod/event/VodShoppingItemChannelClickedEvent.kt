package cz.garrolix.android.mobile.vod.event

import cz.garrolix.androidapi.model.Channel

class VodShoppingItemChannelClickedEvent(val channel: Channel)
