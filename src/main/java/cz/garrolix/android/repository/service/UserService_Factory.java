/*
 * Creates UserService instances for Dagger from the ApiCalls client, the shared BaseRepository and
 * two String providers, one for device type and one for version name. get resolves all four on
 * each call and passes them to newInstance in constructor order.
 */
package cz.garrolix.android.repository.service;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserService_Factory implements Factory<UserService> {
  private final Provider<ApiCalls> apiProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<String> deviceTypeProvider;

  private final Provider<String> versionNameProvider;

  public UserService_Factory(Provider<ApiCalls> apiProvider,
      Provider<BaseRepository> baseRepositoryProvider, Provider<String> deviceTypeProvider,
      Provider<String> versionNameProvider) {
    this.apiProvider = apiProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public UserService get() {
    // Device type and version name are read once here and stay fixed for the built service. Both
    // are String, so swapping them in this call or in newInstance would still compile but put each
    // value in the other's parameter.
    return newInstance(apiProvider.get(), baseRepositoryProvider.get(), deviceTypeProvider.get(), versionNameProvider.get());
  }

  public static UserService_Factory create(Provider<ApiCalls> apiProvider,
      Provider<BaseRepository> baseRepositoryProvider, Provider<String> deviceTypeProvider,
      Provider<String> versionNameProvider) {
    return new UserService_Factory(apiProvider, baseRepositoryProvider, deviceTypeProvider, versionNameProvider);
  }

  public static UserService newInstance(ApiCalls api, BaseRepository baseRepository,
      String deviceType, String versionName) {
    return new UserService(api, baseRepository, deviceType, versionName);
  }
}
