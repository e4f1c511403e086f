/*
 * Turns a channel click in the channels tab into a VodShoppingItemChannelClickedEvent posted on
 * the injected MainThreadBus, and keeps no other state.
 */
package cz.garrolix.android.mobile.vod.screens.shopping;

import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.vod.event.VodShoppingItemChannelClickedEvent;
import cz.garrolix.androidapi.model.shopping.ShoppingItem;

import javax.inject.Inject;

public class VodShoppingItemChannelsTabPresenter {

    private final MainThreadBus mBus;

    @Inject
    VodShoppingItemChannelsTabPresenter(MainThreadBus bus) {
        this.mBus = bus;
    }

    public void onChannelClick(ShoppingItem.Channel channel) {
        // Each click posts a new event, even when the same channel is clicked twice.
        mBus.post(new VodShoppingItemChannelClickedEvent(channel));
    }
}
