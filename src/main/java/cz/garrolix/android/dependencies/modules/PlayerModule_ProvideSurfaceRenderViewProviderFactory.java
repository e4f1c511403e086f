/*
 * Supplies SurfaceRenderViewProvider by resolving a SurfaceRenderView and wrapping it through
 * PlayerModule.provideSurfaceRenderViewProvider. Nothing is cached, so every get() builds a new
 * provider object.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.common.media.SurfaceRenderViewProvider;
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideSurfaceRenderViewProviderFactory
    implements Factory<SurfaceRenderViewProvider> {
  private final PlayerModule module;

  private final Provider<SurfaceRenderView> surfaceRenderViewProvider;

  public PlayerModule_ProvideSurfaceRenderViewProviderFactory(
      PlayerModule module, Provider<SurfaceRenderView> surfaceRenderViewProvider) {
    this.module = module;
    this.surfaceRenderViewProvider = surfaceRenderViewProvider;
  }

  @Override
  public SurfaceRenderViewProvider get() {
    // The SurfaceRenderView is resolved on each call, so whether successive providers share a view
    // depends on how SurfaceRenderView itself is bound.
    return provideSurfaceRenderViewProvider(module, surfaceRenderViewProvider.get());
  }

  public static PlayerModule_ProvideSurfaceRenderViewProviderFactory create(
      PlayerModule module, Provider<SurfaceRenderView> surfaceRenderViewProvider) {
    return new PlayerModule_ProvideSurfaceRenderViewProviderFactory(
        module, surfaceRenderViewProvider);
  }

  /**
   * Static entry for callers holding a resolved view. A null return from the module is turned into
   * an immediate NullPointerException rather than a later failure.
   */
  public static SurfaceRenderViewProvider provideSurfaceRenderViewProvider(
      PlayerModule instance, SurfaceRenderView surfaceRenderView) {
    return Preconditions.checkNotNull(
        instance.provideSurfaceRenderViewProvider(surfaceRenderView),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
