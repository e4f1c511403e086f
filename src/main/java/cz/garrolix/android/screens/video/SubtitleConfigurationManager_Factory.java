/*
 * Builds SubtitleConfigurationManager objects: get asks the stored provider for a PreferenceUtil2
 * on each call and hands it to newInstance, which runs the constructor.
 */
package cz.garrolix.android.screens.video;

import cz.garrolix.android.preferences.PreferenceUtil2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitleConfigurationManager_Factory implements Factory<SubtitleConfigurationManager> {
  private final Provider<PreferenceUtil2> preferencesProvider;

  public SubtitleConfigurationManager_Factory(Provider<PreferenceUtil2> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SubtitleConfigurationManager get() {
    return newInstance(preferencesProvider.get());
  }

  public static SubtitleConfigurationManager_Factory create(
      Provider<PreferenceUtil2> preferencesProvider) {
    return new SubtitleConfigurationManager_Factory(preferencesProvider);
  }

  /**
   * Takes a ready PreferenceUtil2 instead of a provider, so a manager can be built directly
   * without this factory.
   */
  public static SubtitleConfigurationManager newInstance(PreferenceUtil2 preferences) {
    return new SubtitleConfigurationManager(preferences);
  }
}
