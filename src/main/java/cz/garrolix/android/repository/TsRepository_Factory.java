/*
 * Assembles TsRepository instances for Dagger from six providers. get resolves only the
 * BaseRepository, the ApiCalls client and the TS overrun flag. The capabilities, stream quality
 * and Chromecast-active providers are passed on unresolved, so the repository can read their
 * current values whenever it needs them instead of a snapshot taken when it was built. create only
 * stores the providers, and newInstance forwards everything to the constructor in its parameter
 * order.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.Capabilities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TsRepository_Factory implements Factory<TsRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<ApiCalls> apiProvider;

  private final Provider<Capabilities> capabilitiesProvider;

  private final Provider<Integer> streamQualityProvider;

  private final Provider<Boolean> usesTsOverrunProvider;

  private final Provider<Boolean> isChromecastActiveProvider;

  public TsRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<ApiCalls> apiProvider, Provider<Capabilities> capabilitiesProvider,
      Provider<Integer> streamQualityProvider, Provider<Boolean> usesTsOverrunProvider,
      Provider<Boolean> isChromecastActiveProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
    this.capabilitiesProvider = capabilitiesProvider;
    this.streamQualityProvider = streamQualityProvider;
    this.usesTsOverrunProvider = usesTsOverrunProvider;
    this.isChromecastActiveProvider = isChromecastActiveProvider;
  }

  /**
   * The TS overrun flag is unboxed from Boolean to boolean here, so a provider that yields null
   * throws NullPointerException before the repository is built. The flag's value stays fixed for
   * that instance.
   */
  @Override
  public TsRepository get() {
    return newInstance(baseRepositoryProvider.get(), apiProvider.get(), capabilitiesProvider, streamQualityProvider, usesTsOverrunProvider.get(), isChromecastActiveProvider);
  }

  public static TsRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<ApiCalls> apiProvider, Provider<Capabilities> capabilitiesProvider,
      Provider<Integer> streamQualityProvider, Provider<Boolean> usesTsOverrunProvider,
      Provider<Boolean> isChromecastActiveProvider) {
    return new TsRepository_Factory(baseRepositoryProvider, apiProvider, capabilitiesProvider, streamQualityProvider, usesTsOverrunProvider, isChromecastActiveProvider);
  }

  public static TsRepository newInstance(BaseRepository baseRepository, ApiCalls api,
      Provider<Capabilities> capabilities, Provider<Integer> streamQuality, boolean usesTsOverrun,
      Provider<Boolean> isChromecastActive) {
    return new TsRepository(baseRepository, api, capabilities, streamQuality, usesTsOverrun, isChromecastActive);
  }
}
