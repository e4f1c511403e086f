/*
 * Dagger Factory for AppPreferences, which needs a Context and three preference key strings. The
 * three String providers are told apart only by position. Their order in the constructor, create()
 * and newInstance() must match AppPreferences: mobileDataWarningsKeyStr, h265EnabledKeyStr, then
 * screenOrientationKeyStr.
 */
package cz.garrolix.android.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferences_Factory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<String> mobileDataWarningsKeyStrProvider;

  private final Provider<String> h265EnabledKeyStrProvider;

  private final Provider<String> screenOrientationKeyStrProvider;

  public AppPreferences_Factory(Provider<Context> contextProvider, Provider<String> mobileDataWarningsKeyStrProvider, Provider<String> h265EnabledKeyStrProvider, Provider<String> screenOrientationKeyStrProvider) {
    this.contextProvider = contextProvider;
    this.mobileDataWarningsKeyStrProvider = mobileDataWarningsKeyStrProvider;
    this.h265EnabledKeyStrProvider = h265EnabledKeyStrProvider;
    this.screenOrientationKeyStrProvider = screenOrientationKeyStrProvider;
  }

  @Override
  public AppPreferences get() {
    // All four providers are read on every call, and nothing is cached between instances.
    return newInstance(contextProvider.get(), mobileDataWarningsKeyStrProvider.get(), h265EnabledKeyStrProvider.get(), screenOrientationKeyStrProvider.get());
  }

  public static AppPreferences_Factory create(Provider<Context> contextProvider, Provider<String> mobileDataWarningsKeyStrProvider, Provider<String> h265EnabledKeyStrProvider, Provider<String> screenOrientationKeyStrProvider) {
    return new AppPreferences_Factory(contextProvider, mobileDataWarningsKeyStrProvider, h265EnabledKeyStrProvider, screenOrientationKeyStrProvider);
  }

  /**
   * Swapping two String arguments here would still compile, but each setting would then be read
   * under another setting's key.
   */
  public static AppPreferences newInstance(Context context, String mobileDataWarningsKeyStr, String h265EnabledKeyStr, String screenOrientationKeyStr) {
    return new AppPreferences(context, mobileDataWarningsKeyStr, h265EnabledKeyStr, screenOrientationKeyStr);
  }
}
