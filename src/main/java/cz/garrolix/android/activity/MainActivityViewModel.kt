/*
 * Holds the main activity's shared UI state as LiveData fields. These cover toolbar visibility,
 * title, navigation button icon and action, action icons and overlap, as well as fullscreen and
 * picture-in-picture modes. They also cover drawer openability, the disconnected overlay and the
 * mobile-data warning state. Default supplies each starting value and the init block assigns them,
 * so every field holds a value before any observer attaches.
 */
package cz.garrolix.android.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.R
import cz.garrolix.android.util.ToolbarTitle
import java.util.LinkedHashSet
import javax.inject.Inject

class MainActivityViewModel @Inject constructor() : ViewModel() {

    /**
     * Each toolbar icon carries, in action, the menu item id it stands for.
     */
    enum class ToolbarIcon(val action: Int) {
        HOME(R.id.action_home),
        EPG(R.id.action_epg),
        PROGRAMS(R.id.action_programs),
        SHARE(R.id.action_share),
        ABOUT(R.id.action_about),
        DEBUG(R.id.action_debug_screen),
        SETTINGS(R.id.action_preferences),
        SIGN_OUT(R.id.action_logout),
        ACTIVATE_VOUCHER(R.id.action_activate_voucher)
    }

    enum class ToolbarNavigationButtonIcon {
        NONE,
        BACK_ARROW,
        CROSS,
        MENU
    }

    /**
     * Kept apart from the icon enum, so the icon shown and what a tap does are set independently.
     */
    enum class ToolbarNavigationButtonAction {
        NONE,
        GO_BACK,
        OPEN_LEFT_DRAWER
    }

    /**
     * Starting values for every LiveData below: a shown toolbar with a menu icon that opens the
     * left drawer, and no action icons. There is no overlap, fullscreen or PiP, and only the left
     * drawer is openable.
     */
    class Default {
        companion object {
            @JvmStatic
            val isToolbarDisplayed = true
            @JvmStatic
            val toolbarTitle = ToolbarTitle(ToolbarTitle.Action.KEEP)
            @JvmStatic
            val toolbarNavigationButtonIcon = ToolbarNavigationButtonIcon.MENU
            @JvmStatic
            val toolbarNavigationButtonAction = ToolbarNavigationButtonAction.OPEN_LEFT_DRAWER
            /**
             * One empty LinkedHashSet, exposed as a read-only Set, is the starting icon set of
             * every instance; LinkedHashSet keeps icons in insertion order.
             */
            @JvmStatic
            val toolbarIcons: Set<ToolbarIcon> = LinkedHashSet<ToolbarIcon>()
            @JvmStatic
            val isToolbarOverlapping = false
            @JvmStatic
            val isInFullscreenMode = false
            @JvmStatic
            val isInPipMode = false
            @JvmStatic
            val isLeftDrawerOpenable = true
            @JvmStatic
            val isRightDrawerOpenable = false
            @JvmStatic
            val isDisconnectedOverlayVisible = false
            @JvmStatic
            val isOnMobileData = false
            @JvmStatic
            val canDisplayMobileDataWarningDialog = false
        }
    }

    /**
     * Exposed as MutableLiveData, so any holder of the ViewModel can both observe and change these
     * values.
     */
    val isToolbarDisplayed: MutableLiveData<Boolean>
    val toolbarTitle: MutableLiveData<ToolbarTitle>
    val toolbarNavigationButtonIcon: MutableLiveData<ToolbarNavigationButtonIcon>
    val toolbarNavigationButtonAction: MutableLiveData<ToolbarNavigationButtonAction>
    val toolbarIcons: MutableLiveData<Set<ToolbarIcon>>
    val isToolbarOverlapping: MutableLiveData<Boolean>
    val isInFullscreenMode: MutableLiveData<Boolean>
    val isInPipMode: MutableLiveData<Boolean>
    val isLeftDrawerOpenable: MutableLiveData<Boolean>
    val isRightDrawerOpenable: MutableLiveData<Boolean>
    val isDisconnectedOverlayVisible: MutableLiveData<Boolean>
    val wasOnMobileData: MutableLiveData<Boolean>
    val canDisplayMobileDataWarningDialog: MutableLiveData<Boolean>

    /**
     * The values are set with setValue, which must run on the main thread, so the ViewModel has to
     * be constructed there.
     */
    init {
        isToolbarDisplayed = MutableLiveData()
        toolbarTitle = MutableLiveData()
        toolbarNavigationButtonIcon = MutableLiveData()
        toolbarNavigationButtonAction = MutableLiveData()
        toolbarIcons = MutableLiveData()
        isToolbarOverlapping = MutableLiveData()
        isInFullscreenMode = MutableLiveData()
        isInPipMode = MutableLiveData()
        isLeftDrawerOpenable = MutableLiveData()
        isRightDrawerOpenable = MutableLiveData()
        isDisconnectedOverlayVisible = MutableLiveData()
        wasOnMobileData = MutableLiveData()
        canDisplayMobileDataWarningDialog = MutableLiveData()

        isToolbarDisplayed.value = Default.isToolbarDisplayed
        toolbarTitle.value = Default.toolbarTitle
        toolbarNavigationButtonIcon.value = Default.toolbarNavigationButtonIcon
        toolbarNavigationButtonAction.value = Default.toolbarNavigationButtonAction
        toolbarIcons.value = Default.toolbarIcons
        isToolbarOverlapping.value = Default.isToolbarOverlapping
        isInFullscreenMode.value = Default.isInFullscreenMode
        isInPipMode.value = Default.isInPipMode
        isLeftDrawerOpenable.value = Default.isLeftDrawerOpenable
        isRightDrawerOpenable.value = Default.isRightDrawerOpenable
        isDisconnectedOverlayVisible.value = Default.isDisconnectedOverlayVisible
        // The only pairing whose names differ: wasOnMobileData starts from Default.isOnMobileData,
        // which is false.
        wasOnMobileData.value = Default.isOnMobileData
        canDisplayMobileDataWarningDialog.value = Default.canDisplayMobileDataWarningDialog
    }

}
