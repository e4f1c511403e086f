/*
 * Provides the PlayerInfoProvider for the Chromecast path from PlayerModule. get() calls the
 * static provideChromecastPlayerInfoProvider, which asks the module and throws a
 * NullPointerException on a null result. It needs only the stored module, since the module method
 * takes no arguments.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.mobile.media.player.PlayerInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideChromecastPlayerInfoProviderFactory implements Factory<PlayerInfoProvider> {
  private final PlayerModule module;

  public PlayerModule_ProvideChromecastPlayerInfoProviderFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public PlayerInfoProvider get() {
    return provideChromecastPlayerInfoProvider(module);
  }

  public static PlayerModule_ProvideChromecastPlayerInfoProviderFactory create(PlayerModule module) {
    return new PlayerModule_ProvideChromecastPlayerInfoProviderFactory(module);
  }

  /**
   * The checkNotNull guard makes a null from the module fail at this point.
   */
  public static PlayerInfoProvider provideChromecastPlayerInfoProvider(PlayerModule instance) {
    return Preconditions.checkNotNull(instance.provideChromecastPlayerInfoProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
