/*
 * Supplies ProgressivePlayer by resolving a MediaPlayer and handing it to
 * PlayerModule.provideProgressivePlayer. Each get() asks for a MediaPlayer again, which in turn
 * may build a fresh DRM-decorated controller.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.common.media.MediaPlayer;
import cz.garrolix.android.mobile.media.player.ProgressivePlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideProgressivePlayerFactory implements Factory<ProgressivePlayer> {
  private final PlayerModule module;

  private final Provider<MediaPlayer> mediaPlayerProvider;

  public PlayerModule_ProvideProgressivePlayerFactory(
      PlayerModule module, Provider<MediaPlayer> mediaPlayerProvider) {
    this.module = module;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  @Override
  public ProgressivePlayer get() {
    // Nothing is cached between calls, so two injections of ProgressivePlayer can sit on two
    // different MediaPlayer instances.
    return provideProgressivePlayer(module, mediaPlayerProvider.get());
  }

  public static PlayerModule_ProvideProgressivePlayerFactory create(
      PlayerModule module, Provider<MediaPlayer> mediaPlayerProvider) {
    return new PlayerModule_ProvideProgressivePlayerFactory(module, mediaPlayerProvider);
  }

  public static ProgressivePlayer provideProgressivePlayer(
      PlayerModule instance, MediaPlayer mediaPlayer) {
    return Preconditions.checkNotNull(
        instance.provideProgressivePlayer(mediaPlayer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
