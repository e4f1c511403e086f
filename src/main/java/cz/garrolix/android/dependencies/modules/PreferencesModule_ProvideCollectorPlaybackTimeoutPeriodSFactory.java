/*
 * Hands Dagger an Integer by passing the PreferenceUtil2 from its provider to
 * PreferencesModule.provideCollectorPlaybackTimeoutPeriodS. The module returns a primitive int,
 * which get() autoboxes, so no null check is needed.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.preferences.PreferenceUtil2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_ProvideCollectorPlaybackTimeoutPeriodSFactory implements Factory<Integer> {
  private final PreferencesModule module;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  public PreferencesModule_ProvideCollectorPlaybackTimeoutPeriodSFactory(PreferencesModule module,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    this.module = module;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
  }

  @Override
  public Integer get() {
    return provideCollectorPlaybackTimeoutPeriodS(module, preferenceUtil2Provider.get());
  }

  public static PreferencesModule_ProvideCollectorPlaybackTimeoutPeriodSFactory create(
      PreferencesModule module, Provider<PreferenceUtil2> preferenceUtil2Provider) {
    return new PreferencesModule_ProvideCollectorPlaybackTimeoutPeriodSFactory(module, preferenceUtil2Provider);
  }

  /**
   * This static entry can be called directly with objects that are already resolved, skipping
   * providers. get() routes through it, so both paths call the module the same way.
   */
  public static int provideCollectorPlaybackTimeoutPeriodS(PreferencesModule instance,
      PreferenceUtil2 preferenceUtil2) {
    return instance.provideCollectorPlaybackTimeoutPeriodS(preferenceUtil2);
  }
}
