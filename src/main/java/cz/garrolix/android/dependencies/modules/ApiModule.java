/*
 * Builds and initializes the shared ApiCalls singleton. First it assembles an OkHttpClient with an
 * in-memory cookie jar, a 10 MB disk cache in the HTTP cache directory, a connection pool and
 * timeouts. The shared helper then adjusts the client, and CertificatePatcher wraps it. Finally
 * ApiCalls.getInstance().init receives the client, the API URL, the platform, the account type, an
 * API variant chosen from preferences and the stream types.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import cz.garrolix.android.OkHttpClientBuilderHelper;
import cz.garrolix.android.common.util.CertificatePatcher;
import cz.garrolix.android.common.util.Platform;
import cz.garrolix.android.mobile.media.player.StreamTypeInfo;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.androidapi.ApiCalls;

import dagger.Provides;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

@dagger.Module
public class ApiModule {

    /**
     * 10 * 1024 * 1024 = 10485760 bytes.
     */
    private static final int DISK_CACHE_SIZE = 10 * 1024 * 1024; // 10 MB

    @Provides
    @Singleton
    ApiCalls provideApiCalls(@Named("prefsApiUrl") String prefsApiUrl,
            @Named("httpCacheDir") File httpCacheDir,
            @Named("accountType") String accountType,
            Platform platform,
            OkHttpClientBuilderHelper clientBuilderHelper,
            Context context,
            StreamTypeInfo streamTypeInfo,
            AppPreferences appPreferences) {

        // Cookies are kept only in memory and every cookie the server sends is accepted, so
        // sessions survive across calls but not process restarts.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        JavaNetCookieJar cookieJar = new JavaNetCookieJar(cookieManager);

        Cache cache = new Cache(httpCacheDir, DISK_CACHE_SIZE);

        // Keeps up to 5 idle connections, each evicted after 2 idle seconds.
        ConnectionPool pool = new ConnectionPool(5, 2, TimeUnit.SECONDS);

        // A 10-second connect timeout and a 1-minute read timeout; a call over a connected but
        // slow socket can wait up to a minute per read.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.MINUTES)
                .cookieJar(cookieJar)
                .cache(cache)
                .connectionPool(pool);

        // The helper runs after the settings above, so anything it sets on the same builder
        // overrides them.
        clientBuilderHelper.setup(clientBuilder);

        OkHttpClient okHttpClient = CertificatePatcher.patchOkHttpClient(clientBuilder.build());

        // "default" is chosen when the user has set a custom API URL, otherwise "modernitv".
        String debugApiVariant = appPreferences.getCustomApiUrl() != null ? "default" : "modernitv";
        // init is called on the process-wide instance, so this provider must run before other code
        // relies on ApiCalls being configured.
        ApiCalls.getInstance().init(okHttpClient, prefsApiUrl, platform, "androidportable", accountType,
                debugApiVariant, streamTypeInfo.getStreamTypeLinear(), streamTypeInfo.getStreamTypeNonLinear(),
                streamTypeInfo.getStreamTypeStartover(), context, false, null, null);

        // Returns the same global instance that was just initialized, not a new object.
        return ApiCalls.getInstance();
    }

}
