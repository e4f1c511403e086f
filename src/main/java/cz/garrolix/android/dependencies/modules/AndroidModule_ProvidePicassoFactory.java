/*
 * Provides a Picasso instance from three inputs: a Context, an OkHttpClientBuilderHelper and an
 * okhttp3 Cache. get() resolves each from its provider and passes them to
 * AndroidModule.providePicasso. This class keeps no instance, so whether Picasso is built once or
 * on every request depends on the scope applied around this factory.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.OkHttpClientBuilderHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class AndroidModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClientBuilderHelper> clientBuilderHelperProvider;

  private final Provider<Cache> cacheProvider;

  public AndroidModule_ProvidePicassoFactory(AndroidModule module, Provider<Context> contextProvider, Provider<OkHttpClientBuilderHelper> clientBuilderHelperProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientBuilderHelperProvider = clientBuilderHelperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Picasso get() {
    // Java evaluates the arguments left to right, so the context is resolved first, then the
    // helper, then the cache. Any cache directory work done by the cache provider therefore runs
    // after the context is obtained.
    return providePicasso(module, contextProvider.get(), clientBuilderHelperProvider.get(), cacheProvider.get());
  }

  public static AndroidModule_ProvidePicassoFactory create(AndroidModule module, Provider<Context> contextProvider, Provider<OkHttpClientBuilderHelper> clientBuilderHelperProvider, Provider<Cache> cacheProvider) {
    return new AndroidModule_ProvidePicassoFactory(module, contextProvider, clientBuilderHelperProvider, cacheProvider);
  }

  /**
   * A null Picasso from the module raises a NullPointerException with this message instead of
   * being injected.
   */
  public static Picasso providePicasso(AndroidModule instance, Context context, OkHttpClientBuilderHelper clientBuilderHelper, Cache cache) {
    return Preconditions.checkNotNull(instance.providePicasso(context, clientBuilderHelper, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
