/*
 * Supplies Capabilities by resolving a DeviceTypeUtil and a CapabilitiesInfoUtil, then calling
 * PreferencesModule.provideCapabilities. The constructor and create() only store providers. Every
 * get() resolves both helpers and calls the module again, so nothing is cached here. A null
 * Capabilities from the module is rejected with a NullPointerException.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.androidapi.model.Capabilities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideCapabilitiesFactory implements Factory<Capabilities> {
  private final PreferencesModule module;

  private final Provider<DeviceTypeUtil> deviceTypeUtilProvider;

  private final Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider;

  public PreferencesModule_ProvideCapabilitiesFactory(
      PreferencesModule module,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider,
      Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider) {
    this.module = module;
    this.deviceTypeUtilProvider = deviceTypeUtilProvider;
    this.capabilitiesInfoUtilProvider = capabilitiesInfoUtilProvider;
  }

  @Override
  public Capabilities get() {
    // The device type helper is resolved before the capabilities helper, matching the parameter
    // order of provideCapabilities. Any change in either helper's answers shows up on the next
    // call.
    return provideCapabilities(
        module, deviceTypeUtilProvider.get(), capabilitiesInfoUtilProvider.get());
  }

  public static PreferencesModule_ProvideCapabilitiesFactory create(
      PreferencesModule module,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider,
      Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider) {
    return new PreferencesModule_ProvideCapabilitiesFactory(
        module, deviceTypeUtilProvider, capabilitiesInfoUtilProvider);
  }

  /**
   * Static so callers with both helpers already in hand can build Capabilities without a factory
   * instance. checkNotNull makes a null result from the module fail at once.
   */
  public static Capabilities provideCapabilities(
      PreferencesModule instance,
      DeviceTypeUtil deviceTypeUtil,
      CapabilitiesInfoUtil capabilitiesInfoUtil) {
    return Preconditions.checkNotNull(
        instance.provideCapabilities(deviceTypeUtil, capabilitiesInfoUtil),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
