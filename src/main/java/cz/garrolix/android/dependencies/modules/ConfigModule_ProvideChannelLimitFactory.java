/*
 * Exposes ConfigModule.provideChannelLimit as a Factory<Integer>; get() boxes the primitive int
 * returned below, so its result is never null.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConfigModule_ProvideChannelLimitFactory implements Factory<Integer> {
  private final ConfigModule module;

  public ConfigModule_ProvideChannelLimitFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideChannelLimit(module);
  }

  public static ConfigModule_ProvideChannelLimitFactory create(ConfigModule module) {
    return new ConfigModule_ProvideChannelLimitFactory(module);
  }

  /**
   * Each call goes straight to the module, so the limit is read anew every time and never cached.
   */
  public static int provideChannelLimit(ConfigModule instance) {
    return instance.provideChannelLimit();
  }
}
