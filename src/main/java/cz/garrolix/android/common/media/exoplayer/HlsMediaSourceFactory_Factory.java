/*
 * Supplies HlsMediaSourceFactory instances to Dagger, each built around a
 * DashHlsDataSourceFactoryProvider taken from its provider when get runs.
 */
package cz.garrolix.android.common.media.exoplayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HlsMediaSourceFactory_Factory implements Factory<HlsMediaSourceFactory> {
  /**
   * Same dependency type as in DashMediaSourceFactory_Factory. If the binding is scoped, DASH and
   * HLS share one instance; if not, each gets its own, built from the flag value read at that
   * moment.
   */
  private final Provider<DashHlsDataSourceFactoryProvider> dashHlsDataSourceFactoryProvider;

  public HlsMediaSourceFactory_Factory(
      Provider<DashHlsDataSourceFactoryProvider> dashHlsDataSourceFactoryProvider) {
    this.dashHlsDataSourceFactoryProvider = dashHlsDataSourceFactoryProvider;
  }

  @Override
  public HlsMediaSourceFactory get() {
    return newInstance(dashHlsDataSourceFactoryProvider.get());
  }

  public static HlsMediaSourceFactory_Factory create(
      Provider<DashHlsDataSourceFactoryProvider> dashHlsDataSourceFactoryProvider) {
    return new HlsMediaSourceFactory_Factory(dashHlsDataSourceFactoryProvider);
  }

  public static HlsMediaSourceFactory newInstance(
      DashHlsDataSourceFactoryProvider dashHlsDataSourceFactoryProvider) {
    return new HlsMediaSourceFactory(dashHlsDataSourceFactoryProvider);
  }
}
