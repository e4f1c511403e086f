package cz.garrolix.android.screenmanager

import androidx.fragment.app.DialogFragment
import cz.garrolix.android.activity.MainActivityViewModel

/**
 * A screen shown over the others like a dialog: no toolbar icons, no left drawer, and the
 * navigation button closes it.
 */
abstract class DialogScreen<T : DialogFragment> : Screen<T>() {

    override val toolbarIcons
        get() = setOf<MainActivityViewModel.ToolbarIcon>()

    override val toolbarNavigationButtonIcon
        get() = MainActivityViewModel.ToolbarNavigationButtonIcon.CROSS

    override val toolbarNavigationButtonAction
        get() = MainActivityViewModel.ToolbarNavigationButtonAction.GO_BACK

    override val isLeftDrawerOpenable
        get() = false
}
