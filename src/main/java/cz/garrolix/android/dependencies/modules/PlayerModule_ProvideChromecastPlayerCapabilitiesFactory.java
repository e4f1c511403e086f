/*
 * Provides the PlayerCapabilities for the Chromecast path. get() resolves a PlayerInfoProvider
 * through chromecastPlayerInfoProviderProvider and passes it to
 * PlayerModule.provideChromecastPlayerCapabilities. No result is stored, so each call asks both
 * the provider and the module again. This binding needs a PlayerInfoProvider, while the device
 * capabilities factory calls its module method with no input.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.mobile.media.player.PlayerCapabilities;
import cz.garrolix.android.mobile.media.player.PlayerInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideChromecastPlayerCapabilitiesFactory implements Factory<PlayerCapabilities> {
  private final PlayerModule module;

  /**
   * Supplies the player-info source that the module turns into capabilities.
   */
  private final Provider<PlayerInfoProvider> chromecastPlayerInfoProviderProvider;

  public PlayerModule_ProvideChromecastPlayerCapabilitiesFactory(PlayerModule module, Provider<PlayerInfoProvider> chromecastPlayerInfoProviderProvider) {
    this.module = module;
    this.chromecastPlayerInfoProviderProvider = chromecastPlayerInfoProviderProvider;
  }

  @Override
  public PlayerCapabilities get() {
    // The info provider is resolved first because the module needs it to build the capabilities.
    return provideChromecastPlayerCapabilities(module, chromecastPlayerInfoProviderProvider.get());
  }

  public static PlayerModule_ProvideChromecastPlayerCapabilitiesFactory create(PlayerModule module, Provider<PlayerInfoProvider> chromecastPlayerInfoProviderProvider) {
    return new PlayerModule_ProvideChromecastPlayerCapabilitiesFactory(module, chromecastPlayerInfoProviderProvider);
  }

  /**
   * A null result from the module raises a NullPointerException with the message below, so
   * dependents never receive null capabilities.
   */
  public static PlayerCapabilities provideChromecastPlayerCapabilities(PlayerModule instance, PlayerInfoProvider chromecastPlayerInfoProvider) {
    return Preconditions.checkNotNull(instance.provideChromecastPlayerCapabilities(chromecastPlayerInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
