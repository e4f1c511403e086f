/*
 * Defines a dialog screen that shows a web page in WebViewDialogFragment, using a back-arrow
 * navigation icon. The caller supplies both the header and the URL through the generated factory,
 * since neither is @Provided. The URL reaches the fragment in a Bundle, and the header decides
 * whether the toolbar gets a title or has it removed.
 */
package cz.garrolix.android.screenmanager.screens

import android.os.Bundle

import com.google.auto.factory.AutoFactory

import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.common.di.ActivityScope
import cz.garrolix.android.screenmanager.DialogScreen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.webView.WebViewDialogFragment
import cz.garrolix.android.util.ToolbarTitle

@AutoFactory
@ActivityScope
class WebViewDialogScreen(
    private val header: String?,
    private val url: String)
        : DialogScreen<WebViewDialogFragment>() {

    override val toolbarTitle: ToolbarTitle get() {
        // Only null selects the REMOVE action. An empty string still counts as a header and is
        // passed on as the title text.
        return if(header == null)
            ToolbarTitle(ToolbarTitle.Action.REMOVE)
        else
            ToolbarTitle(header)
    }

    override val toolbarNavigationButtonIcon: MainActivityViewModel.ToolbarNavigationButtonIcon get() {
        return MainActivityViewModel.ToolbarNavigationButtonIcon.BACK_ARROW
    }

    override val tag: ScreenType get() {
        return ScreenType.WEB_VIEW
    }

    override val arguments: Bundle get() {
        // Each read builds a fresh Bundle that holds the URL under the key "URL".
        return Bundle().apply {
            putString("URL", url)
        }
    }

    override fun newFragmentInstance(): WebViewDialogFragment {
        return WebViewDialogFragment.newInstance(arguments)
    }

}
