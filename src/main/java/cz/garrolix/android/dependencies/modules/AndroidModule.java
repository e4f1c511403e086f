/*
 * Provides app-wide Android and networking singletons: the application context and resources, an
 * HTTP client, and a Picasso image loader backed by its own disk cache. It also provides an
 * application-context layout inflater, the cache directories and an optional CastContext. Cache
 * directories are built from the context's cache dir, so the Picasso Cache depends on the
 * directory bindings above it. The Picasso client is set up by the same helper as the general
 * client but gets its own cache and is passed through CertificatePatcher.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.CastContext;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import cz.garrolix.android.OkHttpClientBuilderHelper;
import cz.garrolix.android.common.util.CertificatePatcher;

import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@dagger.Module
public class AndroidModule {

    private static final String HTTP_CACHE_DIR = "http";
    private static final String PICASSO_CACHE_DIR = "picasso-cache";

    @Provides
    @Singleton
    Context provideContext(Application application) {
        // The application context is used, not the Application itself, so singletons do not hold a
        // narrower context.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    Resources provideResources(Context context) {
        return context.getResources();
    }

    @Provides
    Thread.UncaughtExceptionHandler provideUncaughtExceptionHandler() {
        // This binding is unscoped, so the current default handler is read again for each
        // injection.
        return Thread.getDefaultUncaughtExceptionHandler();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(OkHttpClientBuilderHelper clientBuilderHelper) {
        return clientBuilderHelper.setup(new OkHttpClient.Builder()).build();
    }

    @Provides
    @Singleton
    Picasso providePicasso(Context context, OkHttpClientBuilderHelper clientBuilderHelper,
                           @Named("picassoCache") Cache cache) {
        // A separate client from provideOkHttpClient is built here so that image responses go to
        // the Picasso cache only.
        OkHttpClient client = clientBuilderHelper.setup(new OkHttpClient.Builder())
                .cache(cache)
                .build();
        // Picasso downloads through the client returned by CertificatePatcher rather than the one
        // built above.
        OkHttpClient patchedClient = CertificatePatcher.patchOkHttpClient(client);
        return new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(patchedClient))
                .build();
    }

    /**
     * Provides a {@link LayoutInflater} bound to the application context.
     * @param context Provided by {@link #provideContext(Application)}.
     * @return Inflater.
     */
    @Provides
    @Named("application")
    LayoutInflater provideLayoutInflater(Context context) {
        // Qualified "application" so it does not clash with the activity-scoped inflaters, which
        // carry an activity theme.
        return (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Named("cacheDir")
    @Provides
    @Singleton
    File provideCacheDir(Context context) {
        return context.getCacheDir();
    }

    @Named("httpCacheDir")
    @Provides
    @Singleton
    File provideHttpCacheDir(@Named("cacheDir") File rootCache) {
        // Resolves to a subdirectory named "http" under the app cache dir, for example
        // cacheDir/http.
        return new File(rootCache, HTTP_CACHE_DIR);
    }

    @Named("picassoCacheDir")
    @Provides
    @Singleton
    File providePicassoCacheDir(@Named("cacheDir") File rootCache) {
        return new File(rootCache, PICASSO_CACHE_DIR);
    }

    @Named("picassoCache")
    @Provides
    @Singleton
    Cache providePicassoCache(@Named("picassoCacheDir") File picassoCacheDir) {
        // A size limit of Long.MAX_VALUE means the cache never evicts entries to stay under a size
        // limit.
        return new Cache(picassoCacheDir, Long.MAX_VALUE);
    }

    @Provides
    @Singleton
    @Nullable
    CastContext provideCastContext(Context context) {
        // Any exception from getSharedInstance yields null. Since the binding is @Nullable, every
        // injection site must accept and handle a null CastContext.
        try {
            return CastContext.getSharedInstance(context);
        } catch (Exception e) {
            return null;
        }
    }

}
