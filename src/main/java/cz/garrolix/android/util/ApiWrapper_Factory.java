/*
 * Builds ApiWrapper objects for Dagger from five providers, one per constructor argument. create()
 * only stores the providers, so no dependency is built until get() runs. get() then asks each
 * provider for one value and passes them, in constructor order, to newInstance, the one place that
 * calls the ApiWrapper constructor. Code that already holds the five values can call newInstance
 * directly and skip the providers.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiWrapper_Factory implements Factory<ApiWrapper> {
  private final Provider<ApiCalls> apiProvider;

  private final Provider<Security> securityProvider;

  private final Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<NetInfo> netInfoProvider;

  public ApiWrapper_Factory(Provider<ApiCalls> apiProvider, Provider<Security> securityProvider, Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider, Provider<AppPreferences> appPreferencesProvider, Provider<NetInfo> netInfoProvider) {
    this.apiProvider = apiProvider;
    this.securityProvider = securityProvider;
    this.capabilitiesInfoUtilProvider = capabilitiesInfoUtilProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.netInfoProvider = netInfoProvider;
  }

  @Override
  public ApiWrapper get() {
    // A new ApiWrapper is built on every call. Whether its five arguments are new or shared
    // depends on how their providers are scoped.
    return newInstance(apiProvider.get(), securityProvider.get(), capabilitiesInfoUtilProvider.get(), appPreferencesProvider.get(), netInfoProvider.get());
  }

  public static ApiWrapper_Factory create(Provider<ApiCalls> apiProvider, Provider<Security> securityProvider, Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider, Provider<AppPreferences> appPreferencesProvider, Provider<NetInfo> netInfoProvider) {
    return new ApiWrapper_Factory(apiProvider, securityProvider, capabilitiesInfoUtilProvider, appPreferencesProvider, netInfoProvider);
  }

  public static ApiWrapper newInstance(ApiCalls api, Security security, CapabilitiesInfoUtil capabilitiesInfoUtil, AppPreferences appPreferences, NetInfo netInfo) {
    return new ApiWrapper(api, security, capabilitiesInfoUtil, appPreferences, netInfo);
  }
}
