/*
 * Creates UserRepository instances for Dagger from providers of the shared BaseRepository and the
 * ApiCalls client. create stores the providers, and get resolves both on each call and passes them
 * to newInstance, which invokes the constructor in the same argument order.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<ApiCalls> apiProvider;

  public UserRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<ApiCalls> apiProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * A new repository is built on each call; the factory holds no instance.
   */
  @Override
  public UserRepository get() {
    return newInstance(baseRepositoryProvider.get(), apiProvider.get());
  }

  public static UserRepository_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<ApiCalls> apiProvider) {
    return new UserRepository_Factory(baseRepositoryProvider, apiProvider);
  }

  public static UserRepository newInstance(BaseRepository baseRepository, ApiCalls api) {
    return new UserRepository(baseRepository, api);
  }
}
