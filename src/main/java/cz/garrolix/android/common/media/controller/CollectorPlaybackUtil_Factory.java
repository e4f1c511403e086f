/*
 * Dagger factory for CollectorPlaybackUtil. Each get() takes a PlaybackReporter and a report delay
 * from their providers and builds a new util from them. newInstance accepts both values directly
 * from callers that already hold them.
 */
package cz.garrolix.android.common.media.controller;

import cz.garrolix.android.collector.reporter.PlaybackReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorPlaybackUtil_Factory implements Factory<CollectorPlaybackUtil> {
  private final Provider<PlaybackReporter> playbackReporterProvider;

  private final Provider<Integer> reportDelaySProvider;

  public CollectorPlaybackUtil_Factory(Provider<PlaybackReporter> playbackReporterProvider, Provider<Integer> reportDelaySProvider) {
    this.playbackReporterProvider = playbackReporterProvider;
    this.reportDelaySProvider = reportDelaySProvider;
  }

  @Override
  public CollectorPlaybackUtil get() {
    // The Integer from reportDelaySProvider is unboxed into an int here, so a null delay throws
    // NullPointerException.
    return newInstance(playbackReporterProvider.get(), reportDelaySProvider.get());
  }

  public static CollectorPlaybackUtil_Factory create(Provider<PlaybackReporter> playbackReporterProvider, Provider<Integer> reportDelaySProvider) {
    return new CollectorPlaybackUtil_Factory(playbackReporterProvider, reportDelaySProvider);
  }

  public static CollectorPlaybackUtil newInstance(PlaybackReporter playbackReporter, int reportDelayS) {
    return new CollectorPlaybackUtil(playbackReporter, reportDelayS);
  }
}
