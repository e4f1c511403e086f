/*
 * Hands Dagger a DeviceType by passing the DeviceTypeUtil from its provider to
 * PreferencesModule.provideDeviceTypeFromUtils. The provider is read on every get(), so the module
 * sees whatever instance that provider yields at that moment.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.util.DeviceTypeUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideDeviceTypeFromUtilsFactory implements Factory<DeviceType> {
  private final PreferencesModule module;

  private final Provider<DeviceTypeUtil> deviceTypeUtilProvider;

  public PreferencesModule_ProvideDeviceTypeFromUtilsFactory(PreferencesModule module,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider) {
    this.module = module;
    this.deviceTypeUtilProvider = deviceTypeUtilProvider;
  }

  @Override
  public DeviceType get() {
    return provideDeviceTypeFromUtils(module, deviceTypeUtilProvider.get());
  }

  public static PreferencesModule_ProvideDeviceTypeFromUtilsFactory create(PreferencesModule module,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider) {
    return new PreferencesModule_ProvideDeviceTypeFromUtilsFactory(module, deviceTypeUtilProvider);
  }

  public static DeviceType provideDeviceTypeFromUtils(PreferencesModule instance,
      DeviceTypeUtil deviceTypeUtil) {
    // DeviceType is a reference type, so unlike the int and boolean factories a null is possible
    // here. checkNotNull turns a null into an immediate exception carrying this message.
    return Preconditions.checkNotNull(instance.provideDeviceTypeFromUtils(deviceTypeUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
