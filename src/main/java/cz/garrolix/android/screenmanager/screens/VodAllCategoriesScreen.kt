/*
 * Sets up the screen that lists all VOD categories, with a fixed title from resources and the home
 * toolbar icons. Before the screen is created, it asks the screen manager to clear history.
 */
package cz.garrolix.android.screenmanager.screens

import android.content.res.Resources

import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

import cz.garrolix.android.R
import cz.garrolix.android.common.di.ActivityScope
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesFragment
import cz.garrolix.android.util.ToolbarTitle

@AutoFactory @ActivityScope
class VodAllCategoriesScreen(
        @Provided private val screenManager: MainActivityScreenManager,
        @Provided private val resources: Resources) : Screen<VodAllCategoriesEntriesFragment>() {

    override val tag = ScreenType.VOD_ALL_CATEGORIES
    override fun newFragmentInstance() = VodAllCategoriesEntriesFragment()
    override val toolbarTitle get() = ToolbarTitle(resources.getString(R.string.tab_vod_tooltip))
    override val toolbarIcons get() = Screen.TOOLBAR_ICONS_WITH_HOME
    /**
     * clearHistory receives a list that holds the VIDEO screen when getScreen finds one, and an
     * empty list otherwise.
     */
    override fun onBeforeCreate() { screenManager.clearHistory(screenManager.getScreen(ScreenType.VIDEO)?.let { listOf(it) } ?: listOf()) }

}
