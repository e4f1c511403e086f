/*
 * Supplies RecordService instances to Dagger from providers of the ApiCalls client, the shared
 * BaseRepository and the PvrRepository. get resolves the three providers in that order and hands
 * them to newInstance, which calls the constructor. create only stores the providers, so nothing
 * is built until get runs.
 */
package cz.garrolix.android.repository.service;

import cz.garrolix.android.repository.PvrRepository;
import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordService_Factory implements Factory<RecordService> {
  private final Provider<ApiCalls> apiProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<PvrRepository> pvrRepositoryProvider;

  public RecordService_Factory(Provider<ApiCalls> apiProvider,
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<PvrRepository> pvrRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.pvrRepositoryProvider = pvrRepositoryProvider;
  }

  /**
   * Returns a new service on each call; the PvrRepository comes through its provider, so whether
   * services share one depends on that provider.
   */
  @Override
  public RecordService get() {
    return newInstance(apiProvider.get(), baseRepositoryProvider.get(), pvrRepositoryProvider.get());
  }

  public static RecordService_Factory create(Provider<ApiCalls> apiProvider,
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<PvrRepository> pvrRepositoryProvider) {
    return new RecordService_Factory(apiProvider, baseRepositoryProvider, pvrRepositoryProvider);
  }

  public static RecordService newInstance(ApiCalls api, BaseRepository baseRepository,
      PvrRepository pvrRepository) {
    return new RecordService(api, baseRepository, pvrRepository);
  }
}
