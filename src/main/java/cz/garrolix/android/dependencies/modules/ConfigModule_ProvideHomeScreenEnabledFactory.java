/*
 * Exposes ConfigModule.provideHomeScreenEnabled as a Factory<Boolean>; get() boxes the primitive
 * boolean returned below, so its Boolean is never null.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConfigModule_ProvideHomeScreenEnabledFactory implements Factory<Boolean> {
  private final ConfigModule module;

  public ConfigModule_ProvideHomeScreenEnabledFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideHomeScreenEnabled(module);
  }

  public static ConfigModule_ProvideHomeScreenEnabledFactory create(ConfigModule module) {
    return new ConfigModule_ProvideHomeScreenEnabledFactory(module);
  }

  /**
   * Each call asks the module again, so the flag is never cached in this factory.
   */
  public static boolean provideHomeScreenEnabled(ConfigModule instance) {
    return instance.provideHomeScreenEnabled();
  }
}
