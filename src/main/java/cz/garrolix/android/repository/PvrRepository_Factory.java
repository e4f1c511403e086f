/*
 * Builds PvrRepository objects for dependency injection: the factory stores providers for the base
 * repository and the API, and each get asks both for a value and passes the values to newInstance,
 * which calls the constructor.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PvrRepository_Factory implements Factory<PvrRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<ApiCalls> apiProvider;

  public PvrRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<ApiCalls> apiProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PvrRepository get() {
    return newInstance(baseRepositoryProvider.get(), apiProvider.get());
  }

  public static PvrRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<ApiCalls> apiProvider) {
    return new PvrRepository_Factory(baseRepositoryProvider, apiProvider);
  }

  /**
   * Constructs the repository directly from plain values, bypassing the providers.
   */
  public static PvrRepository newInstance(BaseRepository baseRepository, ApiCalls api) {
    return new PvrRepository(baseRepository, api);
  }
}
