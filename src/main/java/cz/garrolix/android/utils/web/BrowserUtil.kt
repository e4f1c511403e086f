/*
 * Turns a URL string into an ACTION_VIEW intent, so the system can pick an app that shows it.
 */
package cz.garrolix.android.utils.web

import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrowserUtil @Inject constructor() {

    fun createBrowserIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
