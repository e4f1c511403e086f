/*
 * Rebuilds the main activity's options menu from the view model's toolbar icon list each time
 * updateMenu runs. It first hides every item except the cast route item, then shows and tints the
 * items the view model lists. Finally it sets up the cast button when the video or home screen is
 * on top. The share item gets a plain-text send intent whose text is a URL built from the visible
 * video fragment's current playback, or the bare sharing host otherwise.
 */
package cz.garrolix.android.screenmanager

import android.content.Intent
import android.content.res.Resources
import android.graphics.PorterDuff
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.ShareActionProvider
import androidx.core.view.MenuItemCompat

import com.facebook.FacebookSdk
import com.google.android.gms.cast.framework.CastButtonFactory

import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.common.di.ActivityScope
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.mobile.core.util.StyledResourceProvider
import cz.garrolix.android.preferences.AppPreferences
import cz.garrolix.android.screens.video.VideoFragment
import cz.garrolix.android.util.Util

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

@ActivityScope
class MainActivityMenuManager @Inject constructor(
        @Named("fromProvider")
        private val mainActivityViewModel: MainActivityViewModel,
        @Named("activity")
        private val styledResourceProvider: StyledResourceProvider,
        private val appPreferences: AppPreferences,
        private val screenManager: MainActivityScreenManager,
        private val resources: Resources
) {

    /**
     * Collects items by index from 0 to size minus one; nested submenu items are not included.
     */
    private fun Menu.getItems(): List<MenuItem> = (0 until size()).map { getItem(it) }


    /**
     * Hiding must run before re-showing, or items listed for an earlier screen would stay visible.
     */
    fun updateMenu(menu: Menu) {
        setAllMenuItemsInvisible(menu)
        setMenuItemsVisibilityAndIcon(menu)
        updateChromecastIcon(menu)
    }

    private fun setAllMenuItemsInvisible(menu: Menu) {
        menu.getItems().forEach {
            // The cast route item is left out of the reset, so its visibility stays as it was
            // before this call.
            if (it.itemId != R.id.media_route_menu_item) {
                it.isVisible = false
            }
        }
    }

    private fun setMenuItemsVisibilityAndIcon(menu: Menu) {
        // A null icon list leaves every item except the cast one hidden; each icon's action must
        // be an item id present in this menu.
        mainActivityViewModel.toolbarIcons.value?.forEach { toolbarIcon ->
            val menuItemId = toolbarIcon.action
            when(toolbarIcon) {
                // DEBUG is shown only while the debug-mode preference is on.
                MainActivityViewModel.ToolbarIcon.DEBUG -> menu.findItem(menuItemId).isVisible = appPreferences.isDebugModeEnabled
                MainActivityViewModel.ToolbarIcon.SHARE -> createShareMenu(menu.findItem(menuItemId))
                else -> menu.findItem(menuItemId).isVisible = true
            }
            // The tint is applied to every listed icon, including a DEBUG item that was just
            // hidden.
            menu.findItem(menuItemId).icon?.setColorFilter(styledResourceProvider.getGenericColorResource(R.style.Color_ActionBarItemFilter), PorterDuff.Mode.SRC_ATOP)
        }
    }

    private fun updateChromecastIcon(menu: Menu) {
        // On any other screen the cast item is not set up here.
        if (
                screenManager.isScreenOnTop(ScreenType.VIDEO) ||
                screenManager.isScreenOnTop(ScreenType.HOME)
        ) {
            // The two listed exception types reach the caller; any other RuntimeException is
            // logged and swallowed, so the menu update still finishes.
            try {
                CastButtonFactory.setUpMediaRouteButton(FacebookSdk.getApplicationContext(), menu, R.id.media_route_menu_item)
            } catch (e: IllegalArgumentException) {
                throw e
            } catch (e: IllegalStateException) {
                throw e
            } catch (e: RuntimeException) {
                Timber.e(e, "CastButtonFactory.setUpMediaRouteButton() failed with unexpected exception")
            }
        }
    }

    private fun generateShareUrl(): String {
        val urlBase = "http://" + resources.getString(R.string.sharing_prefix) + '/'

        var shareUrl = urlBase
        if (screenManager.hasScreen(ScreenType.VIDEO)) {
            val screen =  screenManager.getScreen(ScreenType.VIDEO)!!

            // The screen registered as VIDEO must hold a VideoFragment, or this cast throws.
            val videoFragment = screen.retrieveFragmentInstance() as VideoFragment

            if (videoFragment.isVisible && videoFragment.viewModel.playback.value != null) {
                shareUrl += "share/"
                val playback = videoFragment.viewModel.playback.value

                return when (playback) {
                    is LivePlayback ->
                        shareUrl + "channel/" + Util.urlEncode(playback.playable.channel.id)
                    is BroadcastPlayback ->
                        shareUrl + "event/" + Util.urlEncode(playback.playable.program?.eventId)
                    else -> shareUrl
                }
            }
        }

        return shareUrl
    }

    private fun createShareMenu(item: MenuItem) {
        item.isVisible = true
        // The share menu item must declare a ShareActionProvider, or this cast throws.
        val provider = MenuItemCompat.getActionProvider(item) as ShareActionProvider
        val url = generateShareUrl()
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(
                Intent.EXTRA_TEXT,
                url
        )
        provider.setShareIntent(intent)
    }

}
