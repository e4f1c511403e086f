package cz.garrolix.android.mobile.core.util

import cz.garrolix.androidapi.ApiCalls
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Web addresses on the server the API talks to.
 */
@Singleton
class WebServiceUrlUtil @Inject constructor(
        @Named("prefsApiUrl") private val apiUrl: Provider<String>,
        private val api: ApiCalls
) {

    /**
     * For example "https://tv.example/" is shown as "tv.example".
     */
    val baseUrlForDisplay: String
        get() = apiUrl.get().substringAfter("://").trimEnd('/')

    fun getVodEntryUrl(entryId: Int) = "${api.baseUrl}vod/$entryId"
}
