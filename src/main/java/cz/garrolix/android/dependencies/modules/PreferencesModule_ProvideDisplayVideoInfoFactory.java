/*
 * Hands Dagger a Boolean from PreferencesModule.provideDisplayVideoInfo, fed with the
 * AppPreferences its provider yields. Because the module returns a primitive boolean, get() only
 * autoboxes the result and needs no null check.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_ProvideDisplayVideoInfoFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public PreferencesModule_ProvideDisplayVideoInfoFactory(PreferencesModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public Boolean get() {
    return provideDisplayVideoInfo(module, appPreferencesProvider.get());
  }

  public static PreferencesModule_ProvideDisplayVideoInfoFactory create(PreferencesModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    return new PreferencesModule_ProvideDisplayVideoInfoFactory(module, appPreferencesProvider);
  }

  /**
   * Callable without a factory instance, taking the module and preferences directly. get() is a
   * thin wrapper that resolves the provider first and then calls this.
   */
  public static boolean provideDisplayVideoInfo(PreferencesModule instance,
      AppPreferences appPreferences) {
    return instance.provideDisplayVideoInfo(appPreferences);
  }
}
