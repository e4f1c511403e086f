/*
 * Exposes ConfigModule.provideVersionName as a Factory<String>, calling the module on every get()
 * without caching.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideVersionNameFactory implements Factory<String> {
  private final ConfigModule module;

  public ConfigModule_ProvideVersionNameFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideVersionName(module);
  }

  public static ConfigModule_ProvideVersionNameFactory create(ConfigModule module) {
    return new ConfigModule_ProvideVersionNameFactory(module);
  }

  /**
   * Unlike the primitive config values, a String can be null, so checkNotNull throws a
   * NullPointerException if the module returns null.
   */
  public static String provideVersionName(ConfigModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVersionName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
