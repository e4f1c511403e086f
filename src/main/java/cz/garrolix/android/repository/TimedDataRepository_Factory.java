/*
 * Supplies TimedDataRepository instances to Dagger by combining a BaseRepository, a TsRepository
 * and an ApiCalls client taken from three providers. The providers are stored at construction and
 * read only when get runs, which hands the resolved values to newInstance. newInstance can also be
 * called directly with ready objects, skipping the providers.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimedDataRepository_Factory implements Factory<TimedDataRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<TsRepository> tsRepositoryProvider;

  private final Provider<ApiCalls> apiProvider;

  public TimedDataRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<TsRepository> tsRepositoryProvider, Provider<ApiCalls> apiProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.tsRepositoryProvider = tsRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Each call resolves all three providers again and builds a new repository; the factory keeps no
   * instance.
   */
  @Override
  public TimedDataRepository get() {
    return newInstance(baseRepositoryProvider.get(), tsRepositoryProvider.get(), apiProvider.get());
  }

  public static TimedDataRepository_Factory create(
      Provider<BaseRepository> baseRepositoryProvider, Provider<TsRepository> tsRepositoryProvider,
      Provider<ApiCalls> apiProvider) {
    return new TimedDataRepository_Factory(baseRepositoryProvider, tsRepositoryProvider, apiProvider);
  }

  public static TimedDataRepository newInstance(BaseRepository baseRepository,
      TsRepository tsRepository, ApiCalls api) {
    return new TimedDataRepository(baseRepository, tsRepository, api);
  }
}
