/*
 * Builds the URL-encoded name query parameter, or an empty string when no name is set.
 */
package cz.garrolix.androidapi.model.vod

import cz.garrolix.androidapi.util.MiscUtils

/**
 * Searches entries by name.
 */
class VodEntryFilter {
    var name: String? = null

    fun toQueryString() = name?.let { "name=" + MiscUtils.urlEncode(it) } ?: ""
}
