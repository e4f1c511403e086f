/*
 * Contract for a screen of shopping items plus one full VOD entry, with separate show and hide
 * calls for the progress, content and empty-state views.
 */
package cz.garrolix.android.mobile.vod.screens.shopping;

import cz.garrolix.androidapi.model.vod.VodEntryFull;

import eu.moderntv.androidmvp.UpdatableView;

import java.util.List;

public interface VodShoppingItemsView extends UpdatableView {
    void showProgressBar();
    void hideProgressBar();
    void showContent();
    void hideContent();
    void showNoItemsView();
    void hideNoItemsView();
    void setItems(List<VodShoppingItem> items);
    void setEntry(VodEntryFull entry);
}
