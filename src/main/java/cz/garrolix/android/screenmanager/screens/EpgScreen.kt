/*
 * Sets up the EPG screen. It builds a NewEpgFragment, shows the home toolbar icons and hides the
 * toolbar, keeps the left drawer closed, and is marked persistent.
 */
package cz.garrolix.android.screenmanager.screens

import com.google.auto.factory.AutoFactory

import cz.garrolix.android.common.di.ActivityScope
import cz.garrolix.android.fragment.NewEpgFragment
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screenmanager.ScreenType

@AutoFactory @ActivityScope
class EpgScreen() : Screen<NewEpgFragment>() {

    override val tag = ScreenType.EPG

    override fun newFragmentInstance(): NewEpgFragment {
        return NewEpgFragment()
    }

    override val toolbarIcons get() = Screen.TOOLBAR_ICONS_WITH_HOME

    override val isLeftDrawerOpenable get() = false
    override val isPersistent get() = true
    override val isToolbarDisplayed get() = false

}
