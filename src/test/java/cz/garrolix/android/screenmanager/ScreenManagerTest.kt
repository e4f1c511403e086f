/*
 * Checks MainActivityScreenManager, which stacks screens as fragments in one container of a plain
 * AppCompatActivity, starting from HomeScreen. Adding a screen hides the one below it. goBack
 * removes the top screen, shows the one under it and returns false once only home is left. The
 * manager also pushes toolbar and drawer state into MainActivityViewModel, where the second test
 * reads it.
 */
package cz.garrolix.android.screenmanager

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarNavigationButtonAction
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarNavigationButtonIcon
import cz.garrolix.android.screenmanager.screens.HomeScreen
import cz.garrolix.android.screenmanager.screens.OrderStatusScreen
import cz.garrolix.android.screenmanager.screens.WebViewDialogScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenManagerTest {

    /**
     * A generated id unique to this view hierarchy, used as the manager's container.
     */
    private val containerId = View.generateViewId()
    /**
     * setup() takes the activity to resumed, and its content becomes the single container.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply {
        setContentView(FrameLayout(this).apply { id = containerId })
    }
    private val viewModel = MainActivityViewModel()
    private val home = HomeScreen(activity.resources)
    /**
     * initialize() runs before any test adds a screen.
     */
    private val manager = MainActivityScreenManager(activity.supportFragmentManager, viewModel, home, containerId).apply { initialize() }

    @Test
    fun backShowsThePreviousScreenAndStopsAtHome() {
        val orderStatus = OrderStatusScreen(activity.resources, ScreenType.VOD_ENTRY, "unpaid")
        val webView = WebViewDialogScreen(null, "about:blank")
        manager.addScreen(orderStatus)
        manager.addScreen(webView)
        assertTrue(manager.isScreenOnTop(ScreenType.WEB_VIEW))
        // The lower screen's fragment is hidden, not removed.
        assertTrue(orderStatus.retrieveFragmentInstance().isHidden)

        assertTrue(manager.goBack())
        // Going back removes the top fragment entirely.
        assertFalse(webView.retrieveFragmentInstance().isAdded)
        assertFalse(orderStatus.retrieveFragmentInstance().isHidden)
        assertTrue(manager.goBack())
        assertTrue(manager.isScreenOnTop(ScreenType.HOME))
        assertFalse(home.retrieveFragmentInstance().isHidden)
        // With only home left, goBack does nothing and returns false.
        assertFalse(manager.goBack())
    }

    @Test
    fun dialogScreenHasNoIconsAndACrossThatGoesBackWithTheDrawerLocked() {
        manager.addScreen(OrderStatusScreen(activity.resources, ScreenType.VOD_ENTRY, "unpaid"))
        // Runs the main looper's pending work before the view model's values are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptySet<MainActivityViewModel.ToolbarIcon>(), viewModel.toolbarIcons.value)
        assertEquals(ToolbarNavigationButtonIcon.CROSS, viewModel.toolbarNavigationButtonIcon.value)
        assertEquals(ToolbarNavigationButtonAction.GO_BACK, viewModel.toolbarNavigationButtonAction.value)
        // The left drawer cannot be opened while the dialog screen is on top.
        assertEquals(false, viewModel.isLeftDrawerOpenable.value)
    }
}
