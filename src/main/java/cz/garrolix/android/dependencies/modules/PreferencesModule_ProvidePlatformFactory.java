/*
 * Hands Dagger the Platform value produced by PreferencesModule.providePlatform. That method needs
 * no other bindings, so create and the constructor take only the module.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.common.util.Platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesModule_ProvidePlatformFactory implements Factory<Platform> {
  private final PreferencesModule module;

  public PreferencesModule_ProvidePlatformFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public Platform get() {
    return providePlatform(module);
  }

  public static PreferencesModule_ProvidePlatformFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvidePlatformFactory(module);
  }

  public static Platform providePlatform(PreferencesModule instance) {
    // Platform is a reference type, so a null from the module triggers checkNotNull's exception
    // with this message.
    return Preconditions.checkNotNull(instance.providePlatform(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
