/*
 * Defines a dialog screen that opens the shopping-items fragment for one VodEntry. The caller
 * supplies the entry, while Resources is marked @Provided, so the generated factory injects it.
 * The entry reaches the fragment through the arguments Bundle, and the toolbar title comes from a
 * string resource.
 */
package cz.garrolix.android.screenmanager.screens

import android.content.res.Resources
import android.os.Bundle

import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

import cz.garrolix.android.R
import cz.garrolix.android.common.di.ActivityScope
import cz.garrolix.android.screenmanager.DialogScreen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemsFragment
import cz.garrolix.android.util.ToolbarTitle
import cz.garrolix.androidapi.model.vod.VodEntry

@AutoFactory
@ActivityScope
class VodShoppingItemsScreen(
    private val vodEntry: VodEntry,
    @Provided private val resources: Resources
) : DialogScreen<VodShoppingItemsFragment>() {
    override val tag: ScreenType get() {
        return ScreenType.VOD_SHOPPING_ITEMS
    }

    /**
     * Builds a new Bundle on every read, so each access returns a separate object holding the
     * entry under the key "entry".
     */
    override val arguments: Bundle get() {
        val args = Bundle()
        args.putParcelable("entry", vodEntry)
        return args
    }

    override fun newFragmentInstance(): VodShoppingItemsFragment {
        // Reads arguments again here, so the fragment gets its own fresh Bundle rather than one
        // shared with other callers.
        return VodShoppingItemsFragment.newInstance(arguments)
    }

    override val toolbarTitle: ToolbarTitle get() {
        return ToolbarTitle(resources.getString(R.string.vod_shopping_items_item_shopping))
    }
}
