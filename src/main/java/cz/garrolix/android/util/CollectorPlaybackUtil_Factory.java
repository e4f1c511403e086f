/*
 * Builds CollectorPlaybackUtil for Dagger from a PlaybackReporter provider and a PreferenceUtil2
 * provider. create() only keeps the two providers; get() pulls one value from each and passes them
 * to newInstance, which code already holding both values can call directly.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.collector.reporter.PlaybackReporter;
import cz.garrolix.android.preferences.PreferenceUtil2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorPlaybackUtil_Factory implements Factory<CollectorPlaybackUtil> {
  private final Provider<PlaybackReporter> playbackReporterProvider;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  public CollectorPlaybackUtil_Factory(Provider<PlaybackReporter> playbackReporterProvider, Provider<PreferenceUtil2> preferenceUtil2Provider) {
    this.playbackReporterProvider = playbackReporterProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
  }

  @Override
  public CollectorPlaybackUtil get() {
    // A new CollectorPlaybackUtil is made on each call. The reporter and preferences it receives
    // are shared only if their providers are scoped.
    return newInstance(playbackReporterProvider.get(), preferenceUtil2Provider.get());
  }

  public static CollectorPlaybackUtil_Factory create(Provider<PlaybackReporter> playbackReporterProvider, Provider<PreferenceUtil2> preferenceUtil2Provider) {
    return new CollectorPlaybackUtil_Factory(playbackReporterProvider, preferenceUtil2Provider);
  }

  public static CollectorPlaybackUtil newInstance(PlaybackReporter playbackReporter, PreferenceUtil2 preferenceUtil2) {
    return new CollectorPlaybackUtil(playbackReporter, preferenceUtil2);
  }
}
