/*
 * Hands Dagger an Integer computed by PreferencesModule.provideStreamQuality from three inputs: a
 * DeviceTypeUtil, an AppPreferences and a NetInfo, each from its own provider. get() resolves all
 * three before the module runs, so an exception from any provider ends the call before the module
 * is reached. The int result is autoboxed and needs no null check.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_ProvideStreamQualityFactory implements Factory<Integer> {
  private final PreferencesModule module;

  private final Provider<DeviceTypeUtil> deviceTypeUtilProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<NetInfo> netInfoProvider;

  public PreferencesModule_ProvideStreamQualityFactory(PreferencesModule module,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<NetInfo> netInfoProvider) {
    this.module = module;
    this.deviceTypeUtilProvider = deviceTypeUtilProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.netInfoProvider = netInfoProvider;
  }

  @Override
  public Integer get() {
    // Java evaluates arguments left to right, so DeviceTypeUtil is obtained first, then
    // AppPreferences, then NetInfo. Reordering the parameters changes the order in which the
    // providers are asked.
    return provideStreamQuality(module, deviceTypeUtilProvider.get(), appPreferencesProvider.get(), netInfoProvider.get());
  }

  public static PreferencesModule_ProvideStreamQualityFactory create(PreferencesModule module,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<NetInfo> netInfoProvider) {
    return new PreferencesModule_ProvideStreamQualityFactory(module, deviceTypeUtilProvider, appPreferencesProvider, netInfoProvider);
  }

  public static int provideStreamQuality(PreferencesModule instance, DeviceTypeUtil deviceTypeUtil,
      AppPreferences appPreferences, NetInfo netInfo) {
    return instance.provideStreamQuality(deviceTypeUtil, appPreferences, netInfo);
  }
}
