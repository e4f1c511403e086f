/*
 * Dagger factory for PlaybackReporter. On each call, get() draws a CollectorApi and a converter
 * from their providers and passes both to a new reporter. Two calls therefore yield two reporters,
 * each with its own timer and stored state.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackReporter_Factory implements Factory<PlaybackReporter> {
  private final Provider<CollectorApi> collectorApiProvider;

  private final Provider<PlaybackEventToAppWatchConverter> converterProvider;

  public PlaybackReporter_Factory(Provider<CollectorApi> collectorApiProvider, Provider<PlaybackEventToAppWatchConverter> converterProvider) {
    this.collectorApiProvider = collectorApiProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public PlaybackReporter get() {
    return newInstance(collectorApiProvider.get(), converterProvider.get());
  }

  public static PlaybackReporter_Factory create(Provider<CollectorApi> collectorApiProvider, Provider<PlaybackEventToAppWatchConverter> converterProvider) {
    return new PlaybackReporter_Factory(collectorApiProvider, converterProvider);
  }

  /**
   * Builds a reporter straight from instances the caller already holds, without going through the
   * providers.
   */
  public static PlaybackReporter newInstance(CollectorApi collectorApi, PlaybackEventToAppWatchConverter converter) {
    return new PlaybackReporter(collectorApi, converter);
  }
}
