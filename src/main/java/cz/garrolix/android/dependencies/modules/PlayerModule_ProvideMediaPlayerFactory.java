/*
 * Supplies MediaPlayer by resolving an ExoVideoController and a DRM decorator factory, then
 * letting PlayerModule wrap the first with the second. The constructor and create() only store
 * providers. Each get() resolves both providers again and builds a new decorator, so nothing is
 * cached here. The static provideMediaPlayer rejects a null module result with a
 * NullPointerException.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.common.media.DrmPlayerDecorator_AssistedFactory;
import cz.garrolix.android.common.media.MediaPlayer;
import cz.garrolix.android.common.media.exoplayer.ExoVideoController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideMediaPlayerFactory implements Factory<MediaPlayer> {
  private final PlayerModule module;

  /**
   * Supplies the controller that the decorator wraps; it is read on every get(), so an unscoped
   * binding gives each MediaPlayer its own controller.
   */
  private final Provider<ExoVideoController> activePlayerProvider;

  private final Provider<DrmPlayerDecorator_AssistedFactory> drmPlayerDecoratorFactoryProvider;

  public PlayerModule_ProvideMediaPlayerFactory(
      PlayerModule module,
      Provider<ExoVideoController> activePlayerProvider,
      Provider<DrmPlayerDecorator_AssistedFactory> drmPlayerDecoratorFactoryProvider) {
    this.module = module;
    this.activePlayerProvider = activePlayerProvider;
    this.drmPlayerDecoratorFactoryProvider = drmPlayerDecoratorFactoryProvider;
  }

  @Override
  public MediaPlayer get() {
    // The controller is resolved before the decorator factory, matching the parameter order of
    // provideMediaPlayer.
    return provideMediaPlayer(
        module, activePlayerProvider.get(), drmPlayerDecoratorFactoryProvider.get());
  }

  public static PlayerModule_ProvideMediaPlayerFactory create(
      PlayerModule module,
      Provider<ExoVideoController> activePlayerProvider,
      Provider<DrmPlayerDecorator_AssistedFactory> drmPlayerDecoratorFactoryProvider) {
    return new PlayerModule_ProvideMediaPlayerFactory(
        module, activePlayerProvider, drmPlayerDecoratorFactoryProvider);
  }

  /**
   * Static so callers that already hold both values can wrap a controller without a factory
   * instance; checkNotNull fails at once if the decorator factory returns null.
   */
  public static MediaPlayer provideMediaPlayer(
      PlayerModule instance,
      ExoVideoController activePlayer,
      DrmPlayerDecorator_AssistedFactory drmPlayerDecoratorFactory) {
    return Preconditions.checkNotNull(
        instance.provideMediaPlayer(activePlayer, drmPlayerDecoratorFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
