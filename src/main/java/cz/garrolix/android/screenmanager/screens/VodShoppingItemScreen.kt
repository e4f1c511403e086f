/*
 * Sets up a dialog for one shopping item. The caller passes the item through AutoFactory, and it
 * is placed in the fragment's argument Bundle under vod_shopping_item. The item's name becomes the
 * toolbar title, shown next to a back arrow.
 */
package cz.garrolix.android.screenmanager.screens

import android.os.Bundle

import com.google.auto.factory.AutoFactory

import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.common.di.ActivityScope
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItem
import cz.garrolix.android.screenmanager.DialogScreen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemFragment
import cz.garrolix.android.util.ToolbarTitle

@AutoFactory @ActivityScope
class VodShoppingItemScreen(
        private val vodShoppingItem: VodShoppingItem) : DialogScreen<VodShoppingItemFragment>() {

    override val tag = ScreenType.VOD_SHOPPING_ITEM

    /**
     * Reads arguments, which builds a new Bundle on each access, so each new fragment gets its own
     * Bundle.
     */
    override fun newFragmentInstance(): VodShoppingItemFragment = VodShoppingItemFragment.newInstance(arguments)

    override val arguments get() = Bundle().apply {
        putParcelable("vod_shopping_item", vodShoppingItem)
    }

    override val toolbarTitle get() = ToolbarTitle(vodShoppingItem.shoppingItem.data.name)
    override val toolbarNavigationButtonIcon get() = MainActivityViewModel.ToolbarNavigationButtonIcon.BACK_ARROW

}
