/*
 * Turns a `ShowMessageEvent` into text and shows it as a long toast, cancelling any toast this
 * handler showed before. Warnings and notices show their own message. Errors show a localized
 * error prefix followed by a description of an `ApiCallException`, or just the prefix for other
 * exceptions, and they print stack traces. `apiErrorToString` maps API error types onto string
 * resources.
 */
package cz.garrolix.android.util

import android.content.res.Resources
import android.widget.Toast

import cz.garrolix.android.R
import cz.garrolix.androidapi.exception.ApiCallException
import cz.garrolix.android.mobile.core.event.ShowMessageEvent
import cz.garrolix.android.utils.ToastFactory

import javax.inject.Inject

import timber.log.Timber

class MessageHandler @Inject constructor(
        private val resources: Resources,
        private val toastFactory: ToastFactory) {

    /**
     * Only the latest toast is kept, so each new message cancels the previous one before showing.
     */
    private var toast: Toast? = null

    fun handle(event: ShowMessageEvent) {
        val sb = StringBuilder()
        // Event types not listed here add no text to the builder.
        when (event.type) {
            ShowMessageEvent.Type.WARNING,
            ShowMessageEvent.Type.NOTICE,
            ShowMessageEvent.Type.IMPORTANT_NOTICE ->
                event.message?.let { sb.append(it) }
            ShowMessageEvent.Type.ERROR -> {
                sb.append(resources.getString(R.string.error))
                sb.append(": ")
                val exception = event.exception
                // For API failures the text becomes the error string, ": ", the mapped type text,
                // then " - " and the detail when a detail exists.
                if (exception is ApiCallException) {
                    sb.append(apiErrorToString(exception.type))
                    exception.detail?.let {
                        sb.append(" - ")
                        sb.append(it)
                    }
                    exception.printStackTrace()
                } else {
                    // For any other or missing exception, only the prefix is shown and the
                    // exception class name is logged.
                    Timber.e("ERROR - %s", event.exception?.javaClass?.simpleName)
                    event.exception?.printStackTrace()
                }
            }
            else -> {}
        }

        toast?.cancel()
        // If the factory returns null, `toast` becomes null and nothing is shown.
        toast = toastFactory
                .make(sb, Toast.LENGTH_LONG)
                ?.apply { show() }
    }

    //region Methods

    private fun apiErrorToString(error: ApiCallException.Type): String {
        // Several types share one string, and NOT_LINKED and the two limit types map to the same
        // unknown-error text as any unlisted type.
        val resId = when (error) {
            ApiCallException.Type.NOT_ALLOWED -> R.string.error_not_allowed
            ApiCallException.Type.BAD_LOGIN -> R.string.error_bad_login
            ApiCallException.Type.OVER_LIMIT -> R.string.error_account_already_linked
            ApiCallException.Type.INACTIVE -> R.string.error_inactive
            ApiCallException.Type.CONNECTION_FAILED -> R.string.error_network_connection
            ApiCallException.Type.API_NOT_CONSISTENT,
            ApiCallException.Type.DEPRECATED,
            ApiCallException.Type.INVALID_ITEM,
            ApiCallException.Type.BAD_TYPE -> R.string.error_api_not_consistent
            ApiCallException.Type.NOT_LINKED,
            ApiCallException.Type.DEVICE_LIMIT_REACHED,
            ApiCallException.Type.PAIRING_LIMIT_REACHED -> R.string.error_unknown
            ApiCallException.Type.INVALID_TOKEN -> R.string.error_oauth_authentication
            ApiCallException.Type.NOT_LOGGED -> R.string.err_not_logged
            else -> R.string.error_unknown
        }

        return resources.getString(resId)
    }

    //endregion
}
