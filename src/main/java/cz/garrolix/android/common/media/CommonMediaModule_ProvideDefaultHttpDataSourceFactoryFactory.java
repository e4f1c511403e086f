/*
 * Builds an ExoPlayer DefaultHttpDataSourceFactory through CommonMediaModule, handing it a
 * DefaultBandwidthMeter taken from the injected meter provider. Control runs from get() to the
 * meter provider and then to the static provideDefaultHttpDataSourceFactory. That method calls the
 * module and rejects a null result.
 */
package cz.garrolix.android.common.media;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonMediaModule_ProvideDefaultHttpDataSourceFactoryFactory implements Factory<DefaultHttpDataSourceFactory> {
  private final CommonMediaModule module;

  /**
   * Resolved on each get(). If this provider builds a new meter per call, every HTTP data source
   * factory gets its own meter.
   */
  private final Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider;

  public CommonMediaModule_ProvideDefaultHttpDataSourceFactoryFactory(CommonMediaModule module,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    this.module = module;
    this.defaultBandwidthMeterProvider = defaultBandwidthMeterProvider;
  }

  @Override
  public DefaultHttpDataSourceFactory get() {
    return provideDefaultHttpDataSourceFactory(module, defaultBandwidthMeterProvider.get());
  }

  public static CommonMediaModule_ProvideDefaultHttpDataSourceFactoryFactory create(
      CommonMediaModule module, Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    return new CommonMediaModule_ProvideDefaultHttpDataSourceFactoryFactory(module, defaultBandwidthMeterProvider);
  }

  /**
   * Takes an already resolved meter. A null factory from the module throws NullPointerException
   * with the message below.
   */
  public static DefaultHttpDataSourceFactory provideDefaultHttpDataSourceFactory(
      CommonMediaModule instance, DefaultBandwidthMeter defaultBandwidthMeter) {
    return Preconditions.checkNotNull(
        instance.provideDefaultHttpDataSourceFactory(defaultBandwidthMeter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
