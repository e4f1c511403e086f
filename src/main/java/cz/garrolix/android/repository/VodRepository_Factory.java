/*
 * Produces VodRepository instances for Dagger from five providers. get resolves only the
 * BaseRepository and ApiCalls providers. Capabilities, stream quality and the Chromecast-active
 * flag stay as providers inside the repository, so it can read them later and see values that
 * change after construction. create only stores the providers, and newInstance passes its
 * arguments straight to the constructor.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.Capabilities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodRepository_Factory implements Factory<VodRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<ApiCalls> apiProvider;

  private final Provider<Capabilities> capabilitiesProvider;

  /**
   * Passed on unresolved, so each read by the repository may return a different quality value.
   */
  private final Provider<Integer> streamQualityProvider;

  private final Provider<Boolean> isChromecastActiveProvider;

  public VodRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<ApiCalls> apiProvider, Provider<Capabilities> capabilitiesProvider,
      Provider<Integer> streamQualityProvider, Provider<Boolean> isChromecastActiveProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
    this.capabilitiesProvider = capabilitiesProvider;
    this.streamQualityProvider = streamQualityProvider;
    this.isChromecastActiveProvider = isChromecastActiveProvider;
  }

  /**
   * Unlike the TsRepository factory, no flag is unboxed here, so a null Chromecast value is not
   * touched until the repository calls that provider itself.
   */
  @Override
  public VodRepository get() {
    return newInstance(baseRepositoryProvider.get(), apiProvider.get(), capabilitiesProvider, streamQualityProvider, isChromecastActiveProvider);
  }

  public static VodRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<ApiCalls> apiProvider, Provider<Capabilities> capabilitiesProvider,
      Provider<Integer> streamQualityProvider, Provider<Boolean> isChromecastActiveProvider) {
    return new VodRepository_Factory(baseRepositoryProvider, apiProvider, capabilitiesProvider, streamQualityProvider, isChromecastActiveProvider);
  }

  public static VodRepository newInstance(BaseRepository baseRepository, ApiCalls api,
      Provider<Capabilities> capabilities, Provider<Integer> streamQuality,
      Provider<Boolean> isChromecastActive) {
    return new VodRepository(baseRepository, api, capabilities, streamQuality, isChromecastActive);
  }
}
