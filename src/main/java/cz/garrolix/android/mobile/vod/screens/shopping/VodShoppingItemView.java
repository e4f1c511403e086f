/*
 * The only things the buy flow needs from its view: showing and hiding a progress bar.
 */
package cz.garrolix.android.mobile.vod.screens.shopping;

import eu.moderntv.androidmvp.UpdatableView;

public interface VodShoppingItemView extends UpdatableView {
    void showProgressBar();
    void hideProgressBar();
}
