/*
 * Sets up the home screen. It creates a HomeScreenFragment, uses the common toolbar icons, and
 * titles the toolbar with the app name from resources. Its navigation button opens the left
 * drawer, and show and hide callbacks are passed on to the fragment.
 */
package cz.garrolix.android.screenmanager.screens

import android.content.res.Resources

import androidx.fragment.app.Fragment

import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.home.HomeScreenFragment
import cz.garrolix.android.util.ToolbarTitle

@AutoFactory
class HomeScreen(@Provided private val resources: Resources) : Screen<Fragment>() {

    override val tag = ScreenType.HOME

    override fun newFragmentInstance(): Fragment {
        return HomeScreenFragment()
    }


    override val toolbarIcons get() = Screen.TOOLBAR_ICONS_COMMON
    /**
     * The as? cast gives null for a fragment of any other type, so the call is then skipped.
     */
    override fun onShow() { (retrieveFragmentInstance() as? HomeScreenFragment)?.onShow() }
    override fun onHide() { (retrieveFragmentInstance() as? HomeScreenFragment)?.onHide() }
    override val toolbarTitle get() = ToolbarTitle(resources.getString(R.string.app_name))
    override val toolbarNavigationButtonAction get() = MainActivityViewModel.ToolbarNavigationButtonAction.OPEN_LEFT_DRAWER

}
