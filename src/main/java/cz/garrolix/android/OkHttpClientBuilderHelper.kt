/*
 * Adds a network interceptor that replaces any User-Agent header on each outgoing request with one
 * fixed string. setup returns the same builder, so calls can be chained.
 */
package cz.garrolix.android

import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * Settings shared by every HTTP client of the app.
 */
@Singleton
class OkHttpClientBuilderHelper @Inject constructor() {

    fun setup(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder.addNetworkInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("User-Agent", USER_AGENT).build())
        }
    }

    companion object {
        /**
         * Built once when the companion loads. For example, flavor "demo" and version "2.1" on
         * Android 13 give "demo/2.1 (Android 13)".
         */
        private val USER_AGENT = "${BuildConfig.FLAVOR}/${BuildConfig.VERSION_NAME} (Android ${Build.VERSION.RELEASE})"
    }
}
