/*
 * Exposes the debug-mode flag as a Boolean binding, read through PreferencesModule from an
 * AppPreferences fetched fresh from its provider on each get().
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_IsDebugModeEnabledFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public PreferencesModule_IsDebugModeEnabledFactory(PreferencesModule module, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public Boolean get() {
    return isDebugModeEnabled(module, appPreferencesProvider.get());
  }

  public static PreferencesModule_IsDebugModeEnabledFactory create(PreferencesModule module, Provider<AppPreferences> appPreferencesProvider) {
    return new PreferencesModule_IsDebugModeEnabledFactory(module, appPreferencesProvider);
  }

  /**
   * The module method returns a primitive boolean, so no null check is needed here; get()
   * autoboxes the result, e.g. false becomes Boolean.FALSE.
   */
  public static boolean isDebugModeEnabled(PreferencesModule instance, AppPreferences appPreferences) {
    return instance.isDebugModeEnabled(appPreferences);
  }
}
