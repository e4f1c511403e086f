/*
 * Keeps a history stack of fragment-backed screens above a fixed home screen, and adds, shows,
 * hides and removes their fragments in one container through the fragment manager. Each change
 * runs the screen's lifecycle hooks around a fragment transaction that is executed at once. It
 * then posts the screen's toolbar and drawer settings to the activity view model. The home screen
 * is never pushed onto the stack; it counts as the top whenever the stack is empty, and
 * initialize() must run first so that its fragment exists. Suspended screens leave the stack
 * without having their fragments removed and can be pushed back by tag.
 */
package cz.garrolix.android.screenmanager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.common.di.ActivityScope
import cz.garrolix.android.fragment.ChannelsDrawerFragment
import cz.garrolix.android.screenmanager.screens.HomeScreen
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * A class responsible for managing the activity's screen display.
 */
@ActivityScope
class MainActivityScreenManager @Inject constructor(
    private val fragmentManager: FragmentManager,
    @Named("fromProvider") private val mainActivityViewModel: MainActivityViewModel,
    val homeScreen: HomeScreen,
    @Named("mainActivityFragmentContainerId")
    private val containerId: Int,
) {

    // Section: History ======================================================================================================================

    private val screenHistory = java.util.Stack<Screen<*>>()

    /**
     * A unique screen first drops the matching entry nearest the top and keeps the others in
     * order. The previous top is then only hidden, not removed, so going back can show it again.
     */
    fun <T : Fragment> addScreen(screen: Screen<T>) {
        if (screen.isUnique && getScreen(screen.tag) != null) {
            // Screen with this tag has been found in the history, let's remove it
            val tempStack = java.util.Stack<Screen<*>>()
            // Example: stack A, B, C with C on top, adding unique B. C is stashed, B is removed, C
            // is pushed back, giving A, C. C is then hidden and the new B goes on top.
            while (!screenHistory.isEmpty()) {
                val tempScreen = screenHistory.pop()
                if (tempScreen.tag == screen.tag) {
                    removeScreen(tempScreen)
                    break
                } else {
                    tempStack.push(tempScreen)
                }
            }
            // Popping the stash back reverses it a second time, which restores the original order.
            while (!tempStack.isEmpty()) {
                screenHistory.push(tempStack.pop())
            }
        }

        val topScreen = if (screenHistory.isEmpty())  // Need to keep track of the screen on top...
            homeScreen
        else
            screenHistory.peek()

        hideScreen(topScreen)
        insertScreen(screen)
    }

    /**
     * Returns false only when the stack is empty, so nothing was popped and home stays shown.
     */
    fun goBack(): Boolean {
        if (!screenHistory.isEmpty()) {
            // Remove the screen on top of the history stack, if there is one and display the other
            val removedScreen = screenHistory.pop()
            removeScreen(removedScreen)

            if (!screenHistory.isEmpty()) {
                val newTopScreen = screenHistory.peek()
                showScreen(newTopScreen)
            } else {
                showScreen(homeScreen)
            }
            return true
        }
        return false
    }

    /**
     * If no stacked screen has the tag, this pops everything and returns the home screen, so
     * callers must check the returned tag.
     */
    fun goBackUntil(tag: ScreenType): Screen<*> {
        while (!screenHistory.isEmpty() && topScreen.tag != tag)
            goBack()
        return topScreen
    }

    /**
     * Returns whether any screen was removed. The home fragment is shown in both cases.
     */
    fun goHome(): Boolean {
        val wasGoingHome = !screenHistory.isEmpty()
        clearHistory()
        showScreen(homeScreen)
        return wasGoingHome
    }

    // Section: Suspended screens ======================================================================================================================

    private val suspendedScreens: MutableMap<ScreenType, Screen<*>> = mutableMapOf()

    /**
     * Suspending a screen differs from simply going back because of the suspended screen is not destroyed, but simply
     * hidden while there are other screens on top of it. It can be woken up with wakeScreen() method.
     *
     * @return Whether the suspending was successful.
     */
    fun suspendTopScreen(): Boolean {
        // The map is keyed by tag, so suspending a second screen with the same tag replaces the
        // earlier entry.
        if (!screenHistory.isEmpty()) {
            // Remove the top screen from the history stack, to the parked collection and hide it.
            val suspendedScreen = screenHistory.pop()
            suspendedScreens[suspendedScreen.tag] = suspendedScreen
            hideScreen(suspendedScreen)

            if (!screenHistory.isEmpty()) {
                val newTopScreen = screenHistory.peek()
                showScreen(newTopScreen)
            } else {
                showScreen(homeScreen)
            }
            return true
        }
        return false
    }

    fun wakeScreen(tag: ScreenType): Boolean {
        val screenToWake = suspendedScreens[tag] ?: return false

        // The current top screen has to be hidden
        val currentTopScreen = if (screenHistory.isEmpty()) homeScreen else screenHistory.peek()
        hideScreen(currentTopScreen)

        // Wake up the selected screen and move it from the parked collection to the history stack
        suspendedScreens.remove(tag)
        // The screen is pushed directly instead of through insertScreen. Its existing fragment is
        // only shown again, and its create hooks do not run.
        screenHistory.push(screenToWake)
        showScreen(screenToWake)

        return true
    }

    fun isScreenSuspended(tag: ScreenType) = suspendedScreens.containsKey(tag)

    /**
     * Screens are kept when their tag matches, not by identity, and kept screens stay in their
     * original order. A null or empty list removes all of them. Suspended screens are left
     * untouched.
     */
    @JvmOverloads
    fun clearHistory(screensToKeep: List<Screen<*>>? = listOf()) {
        val tempStack = java.util.Stack<Screen<*>>()
        while (!screenHistory.isEmpty()) {
            val tempScreen = screenHistory.pop()
            if (screensToKeep?.firstOrNull { it.tag == tempScreen.tag } != null)
                tempStack.push(tempScreen)
            else
                removeScreen(tempScreen)
        }
        while (!tempStack.isEmpty()) {
            screenHistory.push(tempStack.pop())
        }
    }

    // Section: Query =============================================================================================================================

    val topScreen: Screen<*>
        get() = if (screenHistory.isEmpty()) homeScreen else screenHistory.peek()
    /**
     * Stack.find walks from the bottom, so getScreen returns the oldest match. The home screen and
     * suspended screens are never found here.
     */
    fun isScreenOnTop(tag: ScreenType) = topScreen.tag == tag
    fun getScreen(tag: ScreenType) = screenHistory.find { it.tag == tag }
    fun hasScreen(tag: ScreenType) = getScreen(tag) != null

    // Section: Initialization ==================================================================================================================

    fun initialize() = insertScreen(homeScreen, isStandalone = true)

    /**
     * Removes every stacked screen and then the home fragment, which initialize() added outside
     * the stack.
     */
    fun destroy() {
        clearHistory()
        removeScreen(homeScreen)
    }

    // Section: Dialogs ==================================================================================================================

    fun showDialog(fragment: DialogFragment, tag: String) {
        // Any fragment already under this tag is removed and executed first, so the new dialog is
        // the only one holding the tag.
        fragmentManager.findFragmentByTag(tag)?.let {
            fragmentManager
                .beginTransaction()
                .remove(it)
                .commit()
            fragmentManager.executePendingTransactions()
        }
        fragmentManager
            .beginTransaction()
            .add(fragment, tag)
            .commit()
        fragmentManager.executePendingTransactions()
    }

    // Section: Helper functions ==================================================================================================================

    @Deprecated("To be replaced with ViewModels")
    val leftDrawerFragment: ChannelsDrawerFragment
        get() = fragmentManager.findFragmentById(R.id.left_drawer) as ChannelsDrawerFragment

    /**
     * postValue delivers later on the main thread, so observers may see only the last of several
     * quick updates.
     */
    private fun <T : Fragment> updateMainActivity(screen: Screen<T>) {
        mainActivityViewModel.isToolbarDisplayed.postValue(screen.isToolbarDisplayed)
        mainActivityViewModel.toolbarTitle.postValue(screen.toolbarTitle)
        mainActivityViewModel.toolbarNavigationButtonIcon.postValue(screen.toolbarNavigationButtonIcon)
        mainActivityViewModel.toolbarNavigationButtonAction.postValue(screen.toolbarNavigationButtonAction)
        mainActivityViewModel.toolbarIcons.postValue(screen.toolbarIcons)
        mainActivityViewModel.isLeftDrawerOpenable.postValue(screen.isLeftDrawerOpenable)
        mainActivityViewModel.isRightDrawerOpenable.postValue(screen.isRightDrawerOpenable)
        mainActivityViewModel.isToolbarOverlapping.postValue(screen.isToolbarOverlapping)
    }

    /**
     * The before-hooks run before the fragment is added, and onCreate/onShow run after it is
     * attached and the view model is updated. isStandalone keeps the home screen off the stack.
     */
    private fun <T : Fragment> insertScreen(screen: Screen<T>, isStandalone: Boolean = false) {
        screen.onBeforeCreate()
        screen.onBeforeShow()

        if (!isStandalone)
            screenHistory.push(screen)

        // The fragment is cached per Screen, so later show, hide and remove calls act on this same
        // instance.
        val fragment = screen.retrieveFragmentInstance()
        Timber.d("Creating and displaying %s", screen.tag)
        fragmentManager
            .beginTransaction()
            .add(containerId, fragment)
            .commit()
        fragmentManager.executePendingTransactions()

        updateMainActivity(screen)

        screen.onCreate()
        screen.onShow()
    }

    /**
     * The hide and destroy hooks bracket the executed removal, so the after-hooks see the fragment
     * already gone.
     */
    private fun <T : Fragment> removeScreen(screen: Screen<T>) {
        screen.onHide()
        screen.onDestroy()

        val fragment = screen.retrieveFragmentInstance()
        fragmentManager
            .beginTransaction()
            .remove(fragment)
            .commit()
        fragmentManager.executePendingTransactions()

        screen.onAfterHide()
        screen.onAfterDestroy()
    }

    /**
     * Unlike insertScreen, no create hooks run, because the fragment is already added and only
     * unhidden.
     */
    private fun <T : Fragment> showScreen(screen: Screen<T>) {
        screen.onBeforeShow()

        val fragment = screen.retrieveFragmentInstance()
        fragmentManager
            .beginTransaction()
            .show(fragment)
            .commit()
        fragmentManager.executePendingTransactions()

        updateMainActivity(screen)

        screen.onShow()
    }

    /**
     * The view model is not updated here; whichever screen is shown or inserted next posts its own
     * settings.
     */
    private fun <T : Fragment> hideScreen(screen: Screen<T>) {
        screen.onHide()

        val fragment = screen.retrieveFragmentInstance()
        fragmentManager
            .beginTransaction()
            .hide(fragment)
            .commit()
        fragmentManager.executePendingTransactions()

        screen.onAfterHide()
    }
}
