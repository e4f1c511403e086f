package cz.garrolix.android.common.containers

import cz.garrolix.android.common.util.CertificatePatcher

/**
 * Contains map of streams which should be send to chromecast.
 */
object ChromecastStreamContainer {
    /**
     * Map where key is channel id and value is stream we should send to chromecast
     */
    var channelIdToChromecastStream: Map<String, String>? = null

    /**
     * A null map or an unknown channel id passes null into patchStreamUrl.
     */
    fun getChromecastStream(channelId: String) : String? {
        return CertificatePatcher.patchStreamUrl(channelIdToChromecastStream?.get(channelId))
    }
}
