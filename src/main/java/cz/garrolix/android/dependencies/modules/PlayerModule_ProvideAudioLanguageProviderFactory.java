/*
 * Supplies AudioLanguageProvider by resolving PreferenceUtil2 and calling
 * PlayerModule.provideAudioLanguageProvider on each get(), with a null check on the result.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.common.media.AudioLanguageProvider;
import cz.garrolix.android.preferences.PreferenceUtil2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideAudioLanguageProviderFactory
    implements Factory<AudioLanguageProvider> {
  private final PlayerModule module;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  public PlayerModule_ProvideAudioLanguageProviderFactory(
      PlayerModule module, Provider<PreferenceUtil2> preferenceUtil2Provider) {
    this.module = module;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
  }

  @Override
  public AudioLanguageProvider get() {
    // The preferences object is resolved on every call. Since the module reads the audio language
    // while building, each get() reflects the preference at that moment.
    return provideAudioLanguageProvider(module, preferenceUtil2Provider.get());
  }

  public static PlayerModule_ProvideAudioLanguageProviderFactory create(
      PlayerModule module, Provider<PreferenceUtil2> preferenceUtil2Provider) {
    return new PlayerModule_ProvideAudioLanguageProviderFactory(module, preferenceUtil2Provider);
  }

  /**
   * Static so that already-resolved preferences can be passed in directly. A null
   * AudioLanguageProvider from the module raises a NullPointerException here instead of reaching
   * the injection site.
   */
  public static AudioLanguageProvider provideAudioLanguageProvider(
      PlayerModule instance, PreferenceUtil2 preferenceUtil2) {
    return Preconditions.checkNotNull(
        instance.provideAudioLanguageProvider(preferenceUtil2),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
