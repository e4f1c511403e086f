/*
 * Dagger Factory for PreferenceUtil2, which is built around a SharedPreferences object. Each get()
 * fetches that object from the provider and creates a new PreferenceUtil2.
 */
package cz.garrolix.android.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceUtil2_Factory implements Factory<PreferenceUtil2> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferenceUtil2_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceUtil2 get() {
    return newInstance(preferencesProvider.get());
  }

  public static PreferenceUtil2_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceUtil2_Factory(preferencesProvider);
  }

  /**
   * Static route for callers that already hold the SharedPreferences.
   */
  public static PreferenceUtil2 newInstance(SharedPreferences preferences) {
    return new PreferenceUtil2(preferences);
  }
}
