/*
 * Builds ParentalLockService instances for Dagger, joining the ApiCalls client, the shared
 * BaseRepository, the ChannelRepository and the PvrRepository. The constructor and create only
 * store the four providers. get resolves all four on each call and passes them to newInstance in
 * constructor order: api, base repository, channels, then PVR. Because the channel and PVR
 * repositories are resolved here, both are fully built before the service exists.
 */
package cz.garrolix.android.repository.service;

import cz.garrolix.android.repository.ChannelRepository;
import cz.garrolix.android.repository.PvrRepository;
import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentalLockService_Factory implements Factory<ParentalLockService> {
  private final Provider<ApiCalls> apiProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<ChannelRepository> channelsRepositoryProvider;

  private final Provider<PvrRepository> pvrRepositoryProvider;

  public ParentalLockService_Factory(Provider<ApiCalls> apiProvider,
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<ChannelRepository> channelsRepositoryProvider,
      Provider<PvrRepository> pvrRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.channelsRepositoryProvider = channelsRepositoryProvider;
    this.pvrRepositoryProvider = pvrRepositoryProvider;
  }

  /**
   * Each call builds a new service and the factory caches nothing, so any sharing of the
   * dependencies depends on the providers it was given.
   */
  @Override
  public ParentalLockService get() {
    return newInstance(apiProvider.get(), baseRepositoryProvider.get(), channelsRepositoryProvider.get(), pvrRepositoryProvider.get());
  }

  public static ParentalLockService_Factory create(Provider<ApiCalls> apiProvider,
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<ChannelRepository> channelsRepositoryProvider,
      Provider<PvrRepository> pvrRepositoryProvider) {
    return new ParentalLockService_Factory(apiProvider, baseRepositoryProvider, channelsRepositoryProvider, pvrRepositoryProvider);
  }

  public static ParentalLockService newInstance(ApiCalls api, BaseRepository baseRepository,
      ChannelRepository channelsRepository, PvrRepository pvrRepository) {
    return new ParentalLockService(api, baseRepository, channelsRepository, pvrRepository);
  }
}
