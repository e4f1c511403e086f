/*
 * Builds IpChannelRepository objects for dependency injection. The factory stores six providers.
 * Each get call asks every provider for a value and passes the values, in constructor order, to
 * newInstance, which calls the constructor. create builds the factory, and newInstance constructs
 * the repository directly from plain values.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.common.util.Security;
import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.Capabilities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpChannelRepository_Factory implements Factory<IpChannelRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Security> securityProvider;

  private final Provider<ApiCalls> apiProvider;

  /**
   * Stream quality and channel limit are both Integer providers, so their order in create and the
   * constructor matters; a swap would still compile.
   */
  private final Provider<Integer> streamQualityProvider;

  private final Provider<Capabilities> capabilitiesProvider;

  private final Provider<Integer> channelLimitProvider;

  public IpChannelRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Security> securityProvider, Provider<ApiCalls> apiProvider,
      Provider<Integer> streamQualityProvider, Provider<Capabilities> capabilitiesProvider,
      Provider<Integer> channelLimitProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.securityProvider = securityProvider;
    this.apiProvider = apiProvider;
    this.streamQualityProvider = streamQualityProvider;
    this.capabilitiesProvider = capabilitiesProvider;
    this.channelLimitProvider = channelLimitProvider;
  }

  @Override
  public IpChannelRepository get() {
    // Both Integer values are unboxed into int parameters, so a null from either provider throws
    // NullPointerException. Every call takes fresh values from all providers.
    return newInstance(baseRepositoryProvider.get(), securityProvider.get(), apiProvider.get(), streamQualityProvider.get(), capabilitiesProvider.get(), channelLimitProvider.get());
  }

  public static IpChannelRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Security> securityProvider, Provider<ApiCalls> apiProvider,
      Provider<Integer> streamQualityProvider, Provider<Capabilities> capabilitiesProvider,
      Provider<Integer> channelLimitProvider) {
    return new IpChannelRepository_Factory(baseRepositoryProvider, securityProvider, apiProvider, streamQualityProvider, capabilitiesProvider, channelLimitProvider);
  }

  public static IpChannelRepository newInstance(BaseRepository baseRepository, Security security,
      ApiCalls api, int streamQuality, Capabilities capabilities, int channelLimit) {
    return new IpChannelRepository(baseRepository, security, api, streamQuality, capabilities, channelLimit);
  }
}
