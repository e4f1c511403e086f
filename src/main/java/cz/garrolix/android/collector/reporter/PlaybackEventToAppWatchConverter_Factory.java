/*
 * Dagger factory for PlaybackEventToAppWatchConverter. It keeps the AppWatchBuilder provider and
 * asks it for an instance on each get(), so each converter receives whatever that provider yields,
 * new or shared according to its binding.
 */
package cz.garrolix.android.collector.reporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackEventToAppWatchConverter_Factory implements Factory<PlaybackEventToAppWatchConverter> {
  private final Provider<AppWatchBuilder> appWatchBuilderProvider;

  public PlaybackEventToAppWatchConverter_Factory(Provider<AppWatchBuilder> appWatchBuilderProvider) {
    this.appWatchBuilderProvider = appWatchBuilderProvider;
  }

  @Override
  public PlaybackEventToAppWatchConverter get() {
    return newInstance(appWatchBuilderProvider.get());
  }

  public static PlaybackEventToAppWatchConverter_Factory create(Provider<AppWatchBuilder> appWatchBuilderProvider) {
    return new PlaybackEventToAppWatchConverter_Factory(appWatchBuilderProvider);
  }

  /**
   * Builds the converter straight from an AppWatchBuilder the caller already holds, without going
   * through a provider.
   */
  public static PlaybackEventToAppWatchConverter newInstance(AppWatchBuilder appWatchBuilder) {
    return new PlaybackEventToAppWatchConverter(appWatchBuilder);
  }
}
