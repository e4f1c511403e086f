/*
 * Provides the device PlayerCapabilities from PlayerModule. get() calls the static
 * provideDevicePlayerCapabilities, which asks the module with no other input and rejects a null
 * result. This class stores no instance, so each call asks the module again.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.mobile.media.player.PlayerCapabilities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideDevicePlayerCapabilitiesFactory implements Factory<PlayerCapabilities> {
  private final PlayerModule module;

  public PlayerModule_ProvideDevicePlayerCapabilitiesFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public PlayerCapabilities get() {
    return provideDevicePlayerCapabilities(module);
  }

  public static PlayerModule_ProvideDevicePlayerCapabilitiesFactory create(PlayerModule module) {
    return new PlayerModule_ProvideDevicePlayerCapabilitiesFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException carrying this message.
   */
  public static PlayerCapabilities provideDevicePlayerCapabilities(PlayerModule instance) {
    return Preconditions.checkNotNull(instance.provideDevicePlayerCapabilities(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
