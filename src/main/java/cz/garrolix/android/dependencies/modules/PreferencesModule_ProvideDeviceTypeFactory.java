/*
 * Hands Dagger a String from PreferencesModule.provideDeviceType, which takes no inputs, so the
 * module is the only state held.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesModule_ProvideDeviceTypeFactory implements Factory<String> {
  private final PreferencesModule module;

  public PreferencesModule_ProvideDeviceTypeFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDeviceType(module);
  }

  public static PreferencesModule_ProvideDeviceTypeFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideDeviceTypeFactory(module);
  }

  public static String provideDeviceType(PreferencesModule instance) {
    // A null from the module makes checkNotNull throw with this message, so consumers never
    // receive null for this binding.
    return Preconditions.checkNotNull(instance.provideDeviceType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
