/*
 * Sets up the video playback screen, whose toolbar depends on what the VideoFragment's view model
 * is playing. The title, the icons and right drawer access all read the same playback value. Live
 * and TS playback add the programs icon and allow the right drawer; other or missing playback does
 * not. The screen is unique and overlaps the toolbar. On hide it posts the current connectivity to
 * the bus. On destroy it stops playback in the left drawer, posts a home button event and releases
 * the player.
 */
package cz.garrolix.android.screenmanager.screens

import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.common.di.ActivityScope
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.TsPlayback
import cz.garrolix.android.mobile.core.event.HomeButtonEvent
import cz.garrolix.android.mobile.core.event.NetworkChangeEvent
import cz.garrolix.android.mobile.core.util.MainThreadBus
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.video.VideoFragment
import cz.garrolix.android.util.ToolbarTitle
import cz.garrolix.android.utils.netinfo.NetInfo

import javax.inject.Inject

@AutoFactory @ActivityScope
class VideoScreen @Inject constructor(
        @Provided private val screenManager: MainActivityScreenManager,
        @Provided private val netInfo: NetInfo,
        @Provided private val bus: MainThreadBus) : Screen<VideoFragment>() {


    override val tag = ScreenType.VIDEO
    override fun newFragmentInstance() = VideoFragment()

    /**
     * With no playback value the default title is used; a playback whose playable has a null title
     * shows "Unknown".
     */
    override val toolbarTitle get() = retrieveFragmentInstance()
            .viewModel.playback.value
            ?.let { ToolbarTitle(it.playable.title ?: "Unknown") }
            ?: MainActivityViewModel.Default.toolbarTitle

    override val toolbarIcons : Set<MainActivityViewModel.ToolbarIcon> get() {
        val playback = retrieveFragmentInstance().viewModel.playback.value
        // Adding to a Set yields a new Set, so HOME or SHARE already in the common icons is not
        // duplicated.
        val preIcons = TOOLBAR_ICONS_COMMON + listOf(MainActivityViewModel.ToolbarIcon.HOME, MainActivityViewModel.ToolbarIcon.SHARE)
        return when (playback) {
            is LivePlayback, is TsPlayback -> preIcons + MainActivityViewModel.ToolbarIcon.PROGRAMS
            else -> preIcons
        }
    }
    override val isUnique get() = true
    override val isToolbarOverlapping get() = true
    override val isRightDrawerOpenable get() =
            retrieveFragmentInstance().viewModel.playback.value?.let { it is LivePlayback || it is TsPlayback } ?: false

    override fun onHide() { bus.postToMain(NetworkChangeEvent(netInfo.isConnected)) }
    override fun onDestroy() {
        screenManager.leftDrawerFragment.onStopPlayback()
        bus.postToMain(HomeButtonEvent())
        retrieveFragmentInstance().releasePlayer()
    }

}
