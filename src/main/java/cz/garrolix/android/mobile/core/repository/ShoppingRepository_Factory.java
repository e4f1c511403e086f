/*
 * Builds ShoppingRepository objects from two stored providers, one for the API calls and one for
 * the base repository. Each get() asks both providers in that order and passes the results to
 * newInstance, which calls the constructor. Every call yields a new ShoppingRepository.
 */
package cz.garrolix.android.mobile.core.repository;

import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingRepository_Factory implements Factory<ShoppingRepository> {
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<BaseRepositoryKT> baseRepositoryKTProvider;

  public ShoppingRepository_Factory(Provider<ApiCalls> mApiProvider,
      Provider<BaseRepositoryKT> baseRepositoryKTProvider) {
    this.mApiProvider = mApiProvider;
    this.baseRepositoryKTProvider = baseRepositoryKTProvider;
  }

  @Override
  public ShoppingRepository get() {
    // The API object is fetched before the base repository. If either provider throws, nothing is
    // built.
    return newInstance(mApiProvider.get(), baseRepositoryKTProvider.get());
  }

  public static ShoppingRepository_Factory create(Provider<ApiCalls> mApiProvider,
      Provider<BaseRepositoryKT> baseRepositoryKTProvider) {
    return new ShoppingRepository_Factory(mApiProvider, baseRepositoryKTProvider);
  }

  public static ShoppingRepository newInstance(ApiCalls mApi, BaseRepositoryKT baseRepositoryKT) {
    return new ShoppingRepository(mApi, baseRepositoryKT);
  }
}
