/*
 * Supplies ExtractorMediaSourceFactory instances to Dagger, each built on a
 * DefaultDataSourceFactory taken from its provider whenever get runs.
 */
package cz.garrolix.android.common.media.exoplayer;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtractorMediaSourceFactory_Factory implements Factory<ExtractorMediaSourceFactory> {
  /**
   * The DASH and HLS factories receive a DashHlsDataSourceFactoryProvider, but this one is given
   * ExoPlayer's DefaultDataSourceFactory directly, so the Boolean flag that builds that provider
   * is never passed in here.
   */
  private final Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider;

  public ExtractorMediaSourceFactory_Factory(
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider) {
    this.defaultDataSourceFactoryProvider = defaultDataSourceFactoryProvider;
  }

  @Override
  public ExtractorMediaSourceFactory get() {
    return newInstance(defaultDataSourceFactoryProvider.get());
  }

  public static ExtractorMediaSourceFactory_Factory create(
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider) {
    return new ExtractorMediaSourceFactory_Factory(defaultDataSourceFactoryProvider);
  }

  public static ExtractorMediaSourceFactory newInstance(
      DefaultDataSourceFactory defaultDataSourceFactory) {
    return new ExtractorMediaSourceFactory(defaultDataSourceFactory);
  }
}
