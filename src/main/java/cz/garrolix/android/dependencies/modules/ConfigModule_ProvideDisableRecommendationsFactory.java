/*
 * Exposes ConfigModule.provideDisableRecommendations as a Factory<Boolean>; get() boxes the
 * primitive boolean returned below, so the Boolean it returns is never null.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConfigModule_ProvideDisableRecommendationsFactory implements Factory<Boolean> {
  private final ConfigModule module;

  public ConfigModule_ProvideDisableRecommendationsFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideDisableRecommendations(module);
  }

  public static ConfigModule_ProvideDisableRecommendationsFactory create(ConfigModule module) {
    return new ConfigModule_ProvideDisableRecommendationsFactory(module);
  }

  /**
   * Each call asks the module again, so nothing here holds on to an earlier flag value.
   */
  public static boolean provideDisableRecommendations(ConfigModule instance) {
    return instance.provideDisableRecommendations();
  }
}
