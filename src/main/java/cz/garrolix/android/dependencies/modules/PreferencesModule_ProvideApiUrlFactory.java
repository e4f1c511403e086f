/*
 * Supplies the String API URL binding: each get() fetches AppPreferences from its provider and
 * passes it to PreferencesModule.provideApiUrl.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideApiUrlFactory implements Factory<String> {
  private final PreferencesModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public PreferencesModule_ProvideApiUrlFactory(PreferencesModule module, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public String get() {
    return provideApiUrl(module, appPreferencesProvider.get());
  }

  public static PreferencesModule_ProvideApiUrlFactory create(PreferencesModule module, Provider<AppPreferences> appPreferencesProvider) {
    return new PreferencesModule_ProvideApiUrlFactory(module, appPreferencesProvider);
  }

  public static String provideApiUrl(PreferencesModule instance, AppPreferences appPreferences) {
    // A null URL from the module fails here with a NullPointerException carrying this message
    // instead of reaching an injected consumer, so the binding never yields null.
    return Preconditions.checkNotNull(instance.provideApiUrl(appPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
