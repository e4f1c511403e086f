/*
 * Supplies the audio language String by resolving PreferenceUtil2 and calling
 * PreferencesModule.provideAudioLanguage on each get(), never caching the value.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.preferences.PreferenceUtil2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideAudioLanguageFactory implements Factory<String> {
  private final PreferencesModule module;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  public PreferencesModule_ProvideAudioLanguageFactory(
      PreferencesModule module, Provider<PreferenceUtil2> preferenceUtil2Provider) {
    this.module = module;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
  }

  @Override
  public String get() {
    // Preferences are resolved on every call, so each injection sees the language stored at that
    // moment.
    return provideAudioLanguage(module, preferenceUtil2Provider.get());
  }

  public static PreferencesModule_ProvideAudioLanguageFactory create(
      PreferencesModule module, Provider<PreferenceUtil2> preferenceUtil2Provider) {
    return new PreferencesModule_ProvideAudioLanguageFactory(module, preferenceUtil2Provider);
  }

  public static String provideAudioLanguage(
      PreferencesModule instance, PreferenceUtil2 preferenceUtil2) {
    return Preconditions.checkNotNull(
        instance.provideAudioLanguage(preferenceUtil2),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
