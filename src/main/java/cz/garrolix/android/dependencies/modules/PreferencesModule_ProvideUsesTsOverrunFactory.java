/*
 * Hands Dagger a Boolean from PreferencesModule.provideUsesTsOverrun, which takes no arguments.
 * get() autoboxes the primitive result and never checks it for null, since a boolean cannot be
 * null.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class PreferencesModule_ProvideUsesTsOverrunFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  public PreferencesModule_ProvideUsesTsOverrunFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideUsesTsOverrun(module);
  }

  public static PreferencesModule_ProvideUsesTsOverrunFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideUsesTsOverrunFactory(module);
  }

  public static boolean provideUsesTsOverrun(PreferencesModule instance) {
    return instance.provideUsesTsOverrun();
  }
}
