/*
 * Supplies DashHlsDataSourceFactoryProvider instances to Dagger. get reads a Boolean flag and two
 * HTTP data source factories from their providers and passes them to that class's constructor.
 */
package cz.garrolix.android.common.media.exoplayer;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashHlsDataSourceFactoryProvider_Factory implements Factory<DashHlsDataSourceFactoryProvider> {
  private final Provider<Boolean> useUnsafeDataSourceFactoryProvider;

  private final Provider<DefaultHttpDataSourceFactory> defaultHttpDataSourceFactoryProvider;

  private final Provider<OkHttpDataSourceFactory> okHttpDataSourceFactoryProvider;

  public DashHlsDataSourceFactoryProvider_Factory(
      Provider<Boolean> useUnsafeDataSourceFactoryProvider,
      Provider<DefaultHttpDataSourceFactory> defaultHttpDataSourceFactoryProvider,
      Provider<OkHttpDataSourceFactory> okHttpDataSourceFactoryProvider) {
    this.useUnsafeDataSourceFactoryProvider = useUnsafeDataSourceFactoryProvider;
    this.defaultHttpDataSourceFactoryProvider = defaultHttpDataSourceFactoryProvider;
    this.okHttpDataSourceFactoryProvider = okHttpDataSourceFactoryProvider;
  }

  @Override
  public DashHlsDataSourceFactoryProvider get() {
    // Both data source factories are obtained on every call, whatever the flag says, so each must
    // be buildable even when it goes unused. The Boolean is unboxed in the call to newInstance, so
    // a null from its provider throws NullPointerException here.
    return newInstance(useUnsafeDataSourceFactoryProvider.get(), defaultHttpDataSourceFactoryProvider.get(), okHttpDataSourceFactoryProvider.get());
  }

  public static DashHlsDataSourceFactoryProvider_Factory create(
      Provider<Boolean> useUnsafeDataSourceFactoryProvider,
      Provider<DefaultHttpDataSourceFactory> defaultHttpDataSourceFactoryProvider,
      Provider<OkHttpDataSourceFactory> okHttpDataSourceFactoryProvider) {
    return new DashHlsDataSourceFactoryProvider_Factory(useUnsafeDataSourceFactoryProvider, defaultHttpDataSourceFactoryProvider, okHttpDataSourceFactoryProvider);
  }

  /**
   * Takes a primitive boolean and passes all three values to the constructor unchanged.
   */
  public static DashHlsDataSourceFactoryProvider newInstance(boolean useUnsafeDataSourceFactory,
      DefaultHttpDataSourceFactory defaultHttpDataSourceFactory,
      OkHttpDataSourceFactory okHttpDataSourceFactory) {
    return new DashHlsDataSourceFactoryProvider(useUnsafeDataSourceFactory, defaultHttpDataSourceFactory, okHttpDataSourceFactory);
  }
}
