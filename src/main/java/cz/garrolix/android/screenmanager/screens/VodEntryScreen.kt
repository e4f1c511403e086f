/*
 * Sets up the detail screen for one VOD entry. The entry and a shopping-detail flag reach the
 * fragment through its Bundle. When the flag is set, the screen shows no toolbar icons, uses a
 * back arrow that goes back and keeps the left drawer closed. Otherwise it uses the home icons and
 * the base navigation.
 */
package cz.garrolix.android.screenmanager.screens

import android.os.Bundle

import com.google.auto.factory.AutoFactory

import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.common.di.ActivityScope
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFragment
import cz.garrolix.android.util.ToolbarTitle
import cz.garrolix.androidapi.model.vod.VodEntry

@AutoFactory @ActivityScope
class VodEntryScreen(private val vodEntry: VodEntry, private val isShoppingDetail: Boolean) : Screen<VodEntryFragment>() {

    /**
     * Secondary constructor that sets isShoppingDetail to false.
     */
    constructor(vodEntry: VodEntry) : this(vodEntry, false)

    override val tag = ScreenType.VOD_ENTRY

    override val arguments get() = Bundle().apply {
        putParcelable("entry", vodEntry)
        putBoolean("is_shopping_detail", isShoppingDetail)
    }

    override fun newFragmentInstance() = VodEntryFragment.newInstance(arguments)
    override val toolbarIcons get() = if (isShoppingDetail) setOf() else Screen.TOOLBAR_ICONS_WITH_HOME
    /**
     * The entry name appears once the view model holds the entry detail; a null name at that point
     * throws through !!.
     */
    override val toolbarTitle get() = retrieveFragmentInstance().viewModel.vodEntryDetail.value?.let {
        ToolbarTitle(it.vodEntry.name!!) } ?: super.toolbarTitle
    override val isLeftDrawerOpenable get() = !isShoppingDetail
    override val toolbarNavigationButtonIcon get() = if (isShoppingDetail) MainActivityViewModel.ToolbarNavigationButtonIcon.BACK_ARROW else super.toolbarNavigationButtonIcon
    override val toolbarNavigationButtonAction get() = if (isShoppingDetail) MainActivityViewModel.ToolbarNavigationButtonAction.GO_BACK else super.toolbarNavigationButtonAction

}
