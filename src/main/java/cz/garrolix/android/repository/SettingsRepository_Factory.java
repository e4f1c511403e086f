/*
 * Builds SettingsRepository instances for Dagger from two providers: one for the shared
 * BaseRepository and one for the ApiCalls client. create only stores the providers. get resolves
 * both and passes them to newInstance, which calls the constructor.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<ApiCalls> apiProvider;

  public SettingsRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<ApiCalls> apiProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Resolves both providers again on every call, so each call returns a new repository; any reuse
   * depends on the providers supplied.
   */
  @Override
  public SettingsRepository get() {
    return newInstance(baseRepositoryProvider.get(), apiProvider.get());
  }

  public static SettingsRepository_Factory create(
      Provider<BaseRepository> baseRepositoryProvider, Provider<ApiCalls> apiProvider) {
    return new SettingsRepository_Factory(baseRepositoryProvider, apiProvider);
  }

  public static SettingsRepository newInstance(BaseRepository baseRepository, ApiCalls api) {
    return new SettingsRepository(baseRepository, api);
  }
}
