/*
 * Supplies SimpleExoPlayer by resolving a Context, a DefaultTrackSelector and the DRM session
 * manager wrapper, then calling PlayerModule.provideSimpleExoPlayer. The constructor and create()
 * only store providers. Each get() resolves all three again and builds a new player through the
 * module. A null player from the module is rejected in the static provideSimpleExoPlayer.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import cz.garrolix.android.exoplayer.drm.DrmSessionManagerWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideSimpleExoPlayerFactory implements Factory<SimpleExoPlayer> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<DrmSessionManagerWrapper> drmSessionManagerWrapperProvider;

  public PlayerModule_ProvideSimpleExoPlayerFactory(
      PlayerModule module,
      Provider<Context> contextProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<DrmSessionManagerWrapper> drmSessionManagerWrapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.drmSessionManagerWrapperProvider = drmSessionManagerWrapperProvider;
  }

  @Override
  public SimpleExoPlayer get() {
    // Providers are read in the order context, track selector, DRM wrapper, matching the
    // parameters of provideSimpleExoPlayer. Each call yields a new player that the caller is left
    // to manage.
    return provideSimpleExoPlayer(
        module,
        contextProvider.get(),
        trackSelectorProvider.get(),
        drmSessionManagerWrapperProvider.get());
  }

  public static PlayerModule_ProvideSimpleExoPlayerFactory create(
      PlayerModule module,
      Provider<Context> contextProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<DrmSessionManagerWrapper> drmSessionManagerWrapperProvider) {
    return new PlayerModule_ProvideSimpleExoPlayerFactory(
        module, contextProvider, trackSelectorProvider, drmSessionManagerWrapperProvider);
  }

  public static SimpleExoPlayer provideSimpleExoPlayer(
      PlayerModule instance,
      Context context,
      DefaultTrackSelector trackSelector,
      DrmSessionManagerWrapper drmSessionManagerWrapper) {
    return Preconditions.checkNotNull(
        instance.provideSimpleExoPlayer(context, trackSelector, drmSessionManagerWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
