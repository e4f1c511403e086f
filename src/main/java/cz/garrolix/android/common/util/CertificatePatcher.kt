package cz.garrolix.android.common.util

import android.os.Build
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

/**
 * Lets devices older than Android 7.1.1, whose TLS defaults and certificate stores lag behind the
 * servers, still connect. Newer devices get their clients and URLs back unchanged.
 */
object CertificatePatcher {

    @JvmStatic
    fun patchOkHttpClient(client: OkHttpClient): OkHttpClient {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return client
        }
        return client.newBuilder()
                .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
                .build()
    }

    /**
     * The stream is fetched by the Chromecast itself, not by this device, so its URL is sent as
     * the server gave it.
     */
    @JvmStatic
    fun patchStreamUrl(url: String?): String? = url
}
