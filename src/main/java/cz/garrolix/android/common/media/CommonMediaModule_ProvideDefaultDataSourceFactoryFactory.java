/*
 * Builds an ExoPlayer DefaultDataSourceFactory through CommonMediaModule from a Context supplied
 * by the injected Context provider. get() resolves the Context and then passes it to the static
 * provideDefaultDataSourceFactory, which turns a null result into NullPointerException.
 */
package cz.garrolix.android.common.media;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonMediaModule_ProvideDefaultDataSourceFactoryFactory implements Factory<DefaultDataSourceFactory> {
  private final CommonMediaModule module;

  /**
   * Queried once per get(), so the Context used is the one the provider returns at each call.
   */
  private final Provider<Context> contextProvider;

  public CommonMediaModule_ProvideDefaultDataSourceFactoryFactory(CommonMediaModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultDataSourceFactory get() {
    return provideDefaultDataSourceFactory(module, contextProvider.get());
  }

  public static CommonMediaModule_ProvideDefaultDataSourceFactoryFactory create(CommonMediaModule module,
      Provider<Context> contextProvider) {
    return new CommonMediaModule_ProvideDefaultDataSourceFactoryFactory(module, contextProvider);
  }

  /**
   * The same null check applies whether this is reached through get() or called directly with a
   * Context.
   */
  public static DefaultDataSourceFactory provideDefaultDataSourceFactory(CommonMediaModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideDefaultDataSourceFactory(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
