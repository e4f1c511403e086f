/*
 * Screen-side wrapper around WebPageOpenHelper: instead of handing back a flag, it shows a long
 * toast made from messageId when the page could not be opened.
 */
package cz.garrolix.android.utils.web

import android.content.Context
import android.widget.Toast
import cz.garrolix.android.utils.ToastFactory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebPageOpenUiHelper @Inject constructor(
        private val helper: WebPageOpenHelper,
        private val toastFactory: ToastFactory,
        private val messageId: Int
) {

    fun openWebPage(context: Context, url: String) {
        if (!helper.openWebPage(context, url)) {
            toastFactory.make(messageId, Toast.LENGTH_LONG).show()
        }
    }
}
