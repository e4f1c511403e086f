/*
 * Builds an OkHttpDataSourceFactory, the OkHttp extension of ExoPlayer, through CommonMediaModule,
 * passing it a MiscRepository from the injected provider. get() resolves the repository and then
 * calls the static provideOkHttpDataSourceFactory, which rejects a null factory.
 */
package cz.garrolix.android.common.media;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;

import cz.garrolix.android.repository.MiscRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonMediaModule_ProvideOkHttpDataSourceFactoryFactory implements Factory<OkHttpDataSourceFactory> {
  private final CommonMediaModule module;

  /**
   * Resolved once per get(), so each OkHttp data source factory is handed whatever repository this
   * provider yields then.
   */
  private final Provider<MiscRepository> miscRepositoryProvider;

  public CommonMediaModule_ProvideOkHttpDataSourceFactoryFactory(CommonMediaModule module,
      Provider<MiscRepository> miscRepositoryProvider) {
    this.module = module;
    this.miscRepositoryProvider = miscRepositoryProvider;
  }

  @Override
  public OkHttpDataSourceFactory get() {
    return provideOkHttpDataSourceFactory(module, miscRepositoryProvider.get());
  }

  public static CommonMediaModule_ProvideOkHttpDataSourceFactoryFactory create(
      CommonMediaModule module, Provider<MiscRepository> miscRepositoryProvider) {
    return new CommonMediaModule_ProvideOkHttpDataSourceFactoryFactory(module, miscRepositoryProvider);
  }

  /**
   * Takes an already resolved repository, so direct callers skip the provider. A null result from
   * the module throws NullPointerException.
   */
  public static OkHttpDataSourceFactory provideOkHttpDataSourceFactory(CommonMediaModule instance,
      MiscRepository miscRepository) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpDataSourceFactory(miscRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
