/*
 * Supplies MediaSourceFactory instances to Dagger by taking the DASH, HLS and extractor media
 * source factories from their providers and passing all three to its constructor. Each of these
 * comes from its own factory in this package. One get here can therefore build a
 * DashHlsDataSourceFactoryProvider twice, once for DASH and once for HLS, unless that binding is
 * scoped.
 */
package cz.garrolix.android.common.media.exoplayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSourceFactory_Factory implements Factory<MediaSourceFactory> {
  private final Provider<DashMediaSourceFactory> dashMediaSourceFactoryProvider;

  private final Provider<HlsMediaSourceFactory> hlsMediaSourceFactoryProvider;

  private final Provider<ExtractorMediaSourceFactory> extractorMediaSourceFactoryProvider;

  public MediaSourceFactory_Factory(Provider<DashMediaSourceFactory> dashMediaSourceFactoryProvider,
      Provider<HlsMediaSourceFactory> hlsMediaSourceFactoryProvider,
      Provider<ExtractorMediaSourceFactory> extractorMediaSourceFactoryProvider) {
    this.dashMediaSourceFactoryProvider = dashMediaSourceFactoryProvider;
    this.hlsMediaSourceFactoryProvider = hlsMediaSourceFactoryProvider;
    this.extractorMediaSourceFactoryProvider = extractorMediaSourceFactoryProvider;
  }

  @Override
  public MediaSourceFactory get() {
    // Resolves DASH, then HLS, then extractor. If any provider throws, no MediaSourceFactory is
    // constructed.
    return newInstance(dashMediaSourceFactoryProvider.get(), hlsMediaSourceFactoryProvider.get(), extractorMediaSourceFactoryProvider.get());
  }

  public static MediaSourceFactory_Factory create(
      Provider<DashMediaSourceFactory> dashMediaSourceFactoryProvider,
      Provider<HlsMediaSourceFactory> hlsMediaSourceFactoryProvider,
      Provider<ExtractorMediaSourceFactory> extractorMediaSourceFactoryProvider) {
    return new MediaSourceFactory_Factory(dashMediaSourceFactoryProvider, hlsMediaSourceFactoryProvider, extractorMediaSourceFactoryProvider);
  }

  /**
   * Direct path with no providers; the arguments go to the MediaSourceFactory constructor in the
   * same DASH, HLS, extractor order.
   */
  public static MediaSourceFactory newInstance(DashMediaSourceFactory dashMediaSourceFactory,
      HlsMediaSourceFactory hlsMediaSourceFactory,
      ExtractorMediaSourceFactory extractorMediaSourceFactory) {
    return new MediaSourceFactory(dashMediaSourceFactory, hlsMediaSourceFactory, extractorMediaSourceFactory);
  }
}
