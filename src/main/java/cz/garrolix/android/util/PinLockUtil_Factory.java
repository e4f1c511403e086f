/*
 * Dagger factory that creates PinLockUtil from four injected providers. get pulls one value from
 * each provider and builds a new PinLockUtil through newInstance, so each call yields a fresh
 * object. create wraps a set of providers in a factory, and newInstance builds from values already
 * in hand.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.common.util.PinUtil;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinLockUtil_Factory implements Factory<PinLockUtil> {
  private final Provider<ApiCalls> apiProvider;

  private final Provider<MainThreadBus> busProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<PinUtil> pinUtilProvider;

  public PinLockUtil_Factory(
      Provider<ApiCalls> apiProvider,
      Provider<MainThreadBus> busProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<PinUtil> pinUtilProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.pinUtilProvider = pinUtilProvider;
  }

  @Override
  public PinLockUtil get() {
    // Providers are read in constructor parameter order (api, bus, apiWrapper, pinUtil), so
    // reordering PinLockUtil's parameters requires the same change here.
    return newInstance(apiProvider.get(), busProvider.get(), apiWrapperProvider.get(), pinUtilProvider.get());
  }

  public static PinLockUtil_Factory create(
      Provider<ApiCalls> apiProvider,
      Provider<MainThreadBus> busProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<PinUtil> pinUtilProvider) {
    return new PinLockUtil_Factory(apiProvider, busProvider, apiWrapperProvider, pinUtilProvider);
  }

  public static PinLockUtil newInstance(ApiCalls api, MainThreadBus bus, ApiWrapper apiWrapper,
      PinUtil pinUtil) {
    return new PinLockUtil(api, bus, apiWrapper, pinUtil);
  }
}
