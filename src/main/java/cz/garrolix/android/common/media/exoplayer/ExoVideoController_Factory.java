/*
 * Supplies ExoVideoController instances to Dagger from ten providers. get resolves nine of them at
 * call time and forwards the SimpleExoPlayer provider itself, so the controller decides when a
 * player is obtained. The MediaSourceFactory it receives is put together by
 * MediaSourceFactory_Factory from the DASH, HLS and extractor factories in this package.
 */
package cz.garrolix.android.common.media.exoplayer;

import android.os.Handler;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import cz.garrolix.android.common.media.AudioLanguageProvider;
import cz.garrolix.android.common.media.SurfaceRenderViewProvider;
import cz.garrolix.android.exoplayer.drm.DrmSessionManagerWrapper;
import cz.garrolix.android.utils.ScheduledTask;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoVideoController_Factory implements Factory<ExoVideoController> {
  /**
   * Never resolved in this class; both get and newInstance pass the Provider itself to
   * ExoVideoController.
   */
  private final Provider<SimpleExoPlayer> simpleExoPlayerProvider;

  private final Provider<MediaSourceFactory> mediaSourceFactoryProvider;

  private final Provider<ScheduledTask> infoTaskProvider;

  private final Provider<DrmSessionManagerWrapper> drmSessionManagerWrapperProvider;

  private final Provider<DebugMediaSourceListener> debugMediaSourceListenerProvider;

  private final Provider<Handler> exoPlayerHandlerProvider;

  /**
   * Unboxed to boolean when get calls newInstance, so this provider must not return null.
   */
  private final Provider<Boolean> displayVideoInfoProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<SurfaceRenderViewProvider> surfaceRenderViewProvider;

  /**
   * Resolved in get to an AudioLanguageProvider object. This differs from MediaController_Factory,
   * whose audioLanguageProvider yields a String and is forwarded unresolved.
   */
  private final Provider<AudioLanguageProvider> audioLanguageProvider;

  public ExoVideoController_Factory(Provider<SimpleExoPlayer> simpleExoPlayerProvider,
      Provider<MediaSourceFactory> mediaSourceFactoryProvider,
      Provider<ScheduledTask> infoTaskProvider,
      Provider<DrmSessionManagerWrapper> drmSessionManagerWrapperProvider,
      Provider<DebugMediaSourceListener> debugMediaSourceListenerProvider,
      Provider<Handler> exoPlayerHandlerProvider,
      Provider<Boolean> displayVideoInfoProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<SurfaceRenderViewProvider> surfaceRenderViewProvider,
      Provider<AudioLanguageProvider> audioLanguageProvider) {
    this.simpleExoPlayerProvider = simpleExoPlayerProvider;
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
    this.infoTaskProvider = infoTaskProvider;
    this.drmSessionManagerWrapperProvider = drmSessionManagerWrapperProvider;
    this.debugMediaSourceListenerProvider = debugMediaSourceListenerProvider;
    this.exoPlayerHandlerProvider = exoPlayerHandlerProvider;
    this.displayVideoInfoProvider = displayVideoInfoProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.surfaceRenderViewProvider = surfaceRenderViewProvider;
    this.audioLanguageProvider = audioLanguageProvider;
  }

  @Override
  public ExoVideoController get() {
    // Apart from the player provider, arguments are resolved left to right. This means the media
    // source factory, info task, DRM wrapper, handler and track selector all exist before the
    // controller is constructed.
    return newInstance(simpleExoPlayerProvider, mediaSourceFactoryProvider.get(), infoTaskProvider.get(), drmSessionManagerWrapperProvider.get(), debugMediaSourceListenerProvider.get(), exoPlayerHandlerProvider.get(), displayVideoInfoProvider.get(), trackSelectorProvider.get(), surfaceRenderViewProvider.get(), audioLanguageProvider.get());
  }

  public static ExoVideoController_Factory create(
      Provider<SimpleExoPlayer> simpleExoPlayerProvider,
      Provider<MediaSourceFactory> mediaSourceFactoryProvider,
      Provider<ScheduledTask> infoTaskProvider,
      Provider<DrmSessionManagerWrapper> drmSessionManagerWrapperProvider,
      Provider<DebugMediaSourceListener> debugMediaSourceListenerProvider,
      Provider<Handler> exoPlayerHandlerProvider,
      Provider<Boolean> displayVideoInfoProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<SurfaceRenderViewProvider> surfaceRenderViewProvider,
      Provider<AudioLanguageProvider> audioLanguageProvider) {
    return new ExoVideoController_Factory(simpleExoPlayerProvider, mediaSourceFactoryProvider, infoTaskProvider, drmSessionManagerWrapperProvider, debugMediaSourceListenerProvider, exoPlayerHandlerProvider, displayVideoInfoProvider, trackSelectorProvider, surfaceRenderViewProvider, audioLanguageProvider);
  }

  /**
   * The player parameter stays a Provider even for direct calls, so a caller outside the graph
   * must wrap its player in one.
   */
  public static ExoVideoController newInstance(
      Provider<SimpleExoPlayer> simpleExoPlayerProvider,
      MediaSourceFactory mediaSourceFactory,
      ScheduledTask infoTask,
      DrmSessionManagerWrapper drmSessionManagerWrapper,
      DebugMediaSourceListener debugMediaSourceListener,
      Handler exoPlayerHandler,
      boolean displayVideoInfo,
      DefaultTrackSelector trackSelector,
      SurfaceRenderViewProvider surfaceRenderViewProvider,
      AudioLanguageProvider audioLanguageProvider) {
    return new ExoVideoController(simpleExoPlayerProvider, mediaSourceFactory, infoTask, drmSessionManagerWrapper, debugMediaSourceListener, exoPlayerHandler, displayVideoInfo, trackSelector, surfaceRenderViewProvider, audioLanguageProvider);
  }
}
