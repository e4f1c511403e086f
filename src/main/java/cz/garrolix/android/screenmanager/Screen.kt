/*
 * Base type for screens placed by the screen manager. Each subclass supplies a tag and a fragment
 * factory, and may override toolbar and drawer settings that default to the view model's Default
 * values. The manager calls the no-op lifecycle hooks around its fragment transactions. The
 * fragment is built lazily once and cached for the life of the Screen object.
 */
package cz.garrolix.android.screenmanager

import android.os.Bundle
import androidx.fragment.app.Fragment
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarIcon.ABOUT
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarIcon.DEBUG
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarIcon.EPG
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarIcon.HOME
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarIcon.SETTINGS
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarIcon.SIGN_OUT
import cz.garrolix.android.util.ToolbarTitle

abstract class Screen<T : Fragment> {

    private var fragmentInstance: T? = null
    open val isPersistent = false
    /**
     * Read by addScreen: when true, an existing stacked screen with the same tag is removed before
     * this one is added.
     */
    open val isUnique = false

    /**
     * Unless overridden, each read returns a new empty Bundle.
     */
    protected open val arguments: Bundle
        get() = Bundle()

    protected abstract fun newFragmentInstance(): T

    /**
     * The first call builds the fragment through newFragmentInstance and stores it. Every later
     * call returns that same instance, even after the manager has removed it.
     */
    fun retrieveFragmentInstance(): T {
        return fragmentInstance ?: run {
            newFragmentInstance().also {
                fragmentInstance = it
            }
        }
    }

    abstract val tag: ScreenType

    open val toolbarTitle
        get(): ToolbarTitle = MainActivityViewModel.Default.toolbarTitle

    open val isToolbarDisplayed
        get() = MainActivityViewModel.Default.isToolbarDisplayed

    open val toolbarNavigationButtonIcon
        get() = MainActivityViewModel.Default.toolbarNavigationButtonIcon

    open val toolbarNavigationButtonAction
        get() = MainActivityViewModel.Default.toolbarNavigationButtonAction

    open val toolbarIcons
        get() = MainActivityViewModel.Default.toolbarIcons

    open val isToolbarOverlapping
        get() = MainActivityViewModel.Default.isToolbarOverlapping

    open val isLeftDrawerOpenable
        get() = MainActivityViewModel.Default.isLeftDrawerOpenable

    open val isRightDrawerOpenable
        get() = MainActivityViewModel.Default.isRightDrawerOpenable

    open fun onBeforeCreate() {}
    open fun onCreate() {}
    open fun onBeforeShow() {}
    open fun onShow() {}
    open fun onHide() {}
    open fun onAfterHide() {}
    open fun onDestroy() {}
    open fun onAfterDestroy() {}

    companion object {
        private val TOOLBAR_ICONS_COMMON_BASE = setOf(
                EPG,
                ABOUT,
                DEBUG,
                SETTINGS,
                SIGN_OUT,
        )

        internal val TOOLBAR_ICONS_COMMON = TOOLBAR_ICONS_COMMON_BASE

        /**
         * Adding HOME makes a new six-icon set, while the five-icon common set stays unchanged.
         */
        internal val TOOLBAR_ICONS_WITH_HOME = TOOLBAR_ICONS_COMMON + HOME
    }
}
