/*
 * Hands Dagger a Boolean from PreferencesModule.provideIsChromecastActive, which takes no
 * arguments, so the module is the only state held.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class PreferencesModule_ProvideIsChromecastActiveFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  public PreferencesModule_ProvideIsChromecastActiveFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsChromecastActive(module);
  }

  public static PreferencesModule_ProvideIsChromecastActiveFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideIsChromecastActiveFactory(module);
  }

  public static boolean provideIsChromecastActive(PreferencesModule instance) {
    // get() autoboxes the primitive boolean, so no null check is required.
    return instance.provideIsChromecastActive();
  }
}
