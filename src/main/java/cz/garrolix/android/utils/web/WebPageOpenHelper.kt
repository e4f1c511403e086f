/*
 * Opens a URL in another app only after IntentChecker accepts the browser intent from BrowserUtil,
 * so the caller learns from the result whether anything was started.
 */
package cz.garrolix.android.utils.web

import android.content.Context
import cz.garrolix.android.utils.IntentChecker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebPageOpenHelper @Inject constructor(
        private val intentChecker: IntentChecker,
        private val browserUtil: BrowserUtil
) {

    /**
     * Returns false when no installed app can show the page.
     */
    fun openWebPage(context: Context, url: String): Boolean {
        val intent = browserUtil.createBrowserIntent(url)
        // The check comes before startActivity, so a false result means no activity was started.
        if (!intentChecker.canBeHandled(intent)) {
            return false
        }
        context.startActivity(intent)
        return true
    }
}
