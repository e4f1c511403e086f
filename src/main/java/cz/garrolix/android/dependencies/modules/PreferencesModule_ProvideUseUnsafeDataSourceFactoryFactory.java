/*
 * Hands Dagger a Boolean from PreferencesModule.provideUseUnsafeDataSourceFactory, which receives
 * the AppPreferences supplied by its provider. The module returns a primitive boolean, so get()
 * autoboxes it and performs no null check.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_ProvideUseUnsafeDataSourceFactoryFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public PreferencesModule_ProvideUseUnsafeDataSourceFactoryFactory(PreferencesModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public Boolean get() {
    return provideUseUnsafeDataSourceFactory(module, appPreferencesProvider.get());
  }

  public static PreferencesModule_ProvideUseUnsafeDataSourceFactoryFactory create(
      PreferencesModule module, Provider<AppPreferences> appPreferencesProvider) {
    return new PreferencesModule_ProvideUseUnsafeDataSourceFactoryFactory(module, appPreferencesProvider);
  }

  /**
   * Static form for callers that already hold an AppPreferences. get() delegates here, so the
   * provider path and the direct path share one call into the module.
   */
  public static boolean provideUseUnsafeDataSourceFactory(PreferencesModule instance,
      AppPreferences appPreferences) {
    return instance.provideUseUnsafeDataSourceFactory(appPreferences);
  }
}
