/*
 * Sets up the VOD entries list, opened either for a category or for a search string. Two
 * AutoFactory constructors feed one private constructor and fix the type to CATEGORY or SEARCH; a
 * search always uses the DRAWER source and has no category. The type and the category or search
 * string reach the fragment through the argument Bundle. Opening from the drawer clears history
 * before creation. Showing a category marks it selected in the left drawer, and hiding clears that
 * selection.
 */
package cz.garrolix.android.screenmanager.screens

import android.content.res.Resources
import android.os.Bundle

import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

import cz.garrolix.android.common.di.ActivityScope
import cz.garrolix.android.mobile.vod.event.VodCategoryClickedEvent
import cz.garrolix.android.mobile.vod.viewmodels.VodEntriesViewModel
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment
import cz.garrolix.android.util.ToolbarTitle
import cz.garrolix.androidapi.model.vod.VodCategory

@ActivityScope
class VodEntriesScreen
/**
 * The public constructors always set exactly one of vodCategory and searchString.
 */
private constructor(
        private val screenManager: MainActivityScreenManager,
        private val resources: Resources,
        private val type: VodEntriesViewModel.Type,
        private val source: VodCategoryClickedEvent.Source,
        private val vodCategory: VodCategory?,
        private val searchString: String?) : Screen<VodEntriesFragment>() {

    @AutoFactory
    constructor(
            @Provided resources: Resources,
            @Provided screenManager: MainActivityScreenManager,
            source: VodCategoryClickedEvent.Source,
            vodCategory: VodCategory) : this(
            screenManager, resources, VodEntriesViewModel.Type.CATEGORY, source, vodCategory, null)

    @AutoFactory
    constructor(
            @Provided resources: Resources,
            @Provided screenManager: MainActivityScreenManager,
            searchString: String) : this(
            screenManager, resources, VodEntriesViewModel.Type.SEARCH, VodCategoryClickedEvent.Source.DRAWER, null, searchString)


    override val tag = ScreenType.VOD_ENTRIES

    override val arguments: Bundle get() {
        return Bundle().apply {
            putSerializable("TYPE_KEY", type)
            // The category wins: the search string is written only when there is no category, so
            // each Bundle holds TYPE_KEY plus one of the other two keys.
            vodCategory?.let { putParcelable("CATEGORY_KEY", it) }
                    ?: run { searchString?.let { putString("SEARCH_STRING_KEY", it) } }
        }
    }

    override fun newFragmentInstance() = VodEntriesFragment.newInstance(arguments)
    override val toolbarIcons get() = Screen.TOOLBAR_ICONS_WITH_HOME
    override fun onBeforeCreate() {
        when (source) {
            VodCategoryClickedEvent.Source.DRAWER -> {
                screenManager.clearHistory(screenManager.getScreen(ScreenType.VIDEO)?.let { listOf(it) } ?: listOf())
            }
            else -> {}
        }
    }

    override fun onShow() {
        when (type) {
            // The !! would throw for a CATEGORY screen without a category, which the category
            // constructor rules out.
            VodEntriesViewModel.Type.CATEGORY -> screenManager.leftDrawerFragment.setVodCategorySelected(vodCategory?.id!!)
            else -> {}
        }
    }
    override fun onHide() { screenManager.leftDrawerFragment.setNoVodCategorySelected() }
    // Uses the view model's header once it has a value, and falls back to the base title before
    // that.
    override val toolbarTitle get() = retrieveFragmentInstance().viewModel.header.value?.let { ToolbarTitle(it) }
            ?: super.toolbarTitle

}
