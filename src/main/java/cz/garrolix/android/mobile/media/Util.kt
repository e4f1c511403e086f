/*
 * Rebuilds a URI with one query parameter set, keeping the other parameters in their order.
 */
package cz.garrolix.android.mobile.media

import android.net.Uri

object Util {

    /**
     * Sets the query parameter, replacing its value when present and appending it otherwise.
     */
    @JvmStatic
    fun replaceUriParameter(uri: Uri, name: String, value: String): Uri {
        val builder = uri.buildUpon().clearQuery()
        uri.queryParameterNames.forEach {
            // getQueryParameter gives only the first value of a name, so repeated names collapse
            // to one entry. For example, ?a=1&b=2 with b set to 5 becomes ?a=1&b=5.
            builder.appendQueryParameter(it, if (it == name) value else uri.getQueryParameter(it))
        }
        // A name that is not yet present goes last: setting c to 5 on ?a=1 gives ?a=1&c=5.
        if (name !in uri.queryParameterNames) builder.appendQueryParameter(name, value)
        return builder.build()
    }

    @JvmStatic
    fun replaceUrlParameter(url: String, name: String, value: String): String =
        replaceUriParameter(Uri.parse(url), name, value).toString()
}
