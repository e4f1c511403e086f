/*
 * Supplies DashMediaSourceFactory instances to Dagger, each built around one
 * DashHlsDataSourceFactoryProvider taken from its provider when get runs.
 */
package cz.garrolix.android.common.media.exoplayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashMediaSourceFactory_Factory implements Factory<DashMediaSourceFactory> {
  private final Provider<DashHlsDataSourceFactoryProvider> dashHlsDataSourceFactoryProvider;

  public DashMediaSourceFactory_Factory(
      Provider<DashHlsDataSourceFactoryProvider> dashHlsDataSourceFactoryProvider) {
    this.dashHlsDataSourceFactoryProvider = dashHlsDataSourceFactoryProvider;
  }

  @Override
  public DashMediaSourceFactory get() {
    // The dependency is resolved on each call rather than once in the constructor, so an unscoped
    // binding gives each DASH factory its own data source provider.
    return newInstance(dashHlsDataSourceFactoryProvider.get());
  }

  public static DashMediaSourceFactory_Factory create(
      Provider<DashHlsDataSourceFactoryProvider> dashHlsDataSourceFactoryProvider) {
    return new DashMediaSourceFactory_Factory(dashHlsDataSourceFactoryProvider);
  }

  public static DashMediaSourceFactory newInstance(
      DashHlsDataSourceFactoryProvider dashHlsDataSourceFactoryProvider) {
    return new DashMediaSourceFactory(dashHlsDataSourceFactoryProvider);
  }
}
