/*
 * Builds VariableLicenseUrlHttpMediaDrmCallback objects for dagger. Each one gets a
 * DefaultHttpDataSourceFactory, taken from the stored Provider at the moment get is called rather
 * than at construction. The static create and newInstance let callers build the factory or the
 * callback directly. newInstance passes the data source factory straight into the constructor.
 */
package cz.garrolix.android.exoplayer.drm;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariableLicenseUrlHttpMediaDrmCallback_Factory implements Factory<VariableLicenseUrlHttpMediaDrmCallback> {
  private final Provider<DefaultHttpDataSourceFactory> httpDataSourceFactoryProvider;

  public VariableLicenseUrlHttpMediaDrmCallback_Factory(Provider<DefaultHttpDataSourceFactory> httpDataSourceFactoryProvider) {
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
  }

  @Override
  public VariableLicenseUrlHttpMediaDrmCallback get() {
    return newInstance(httpDataSourceFactoryProvider.get());
  }

  public static VariableLicenseUrlHttpMediaDrmCallback_Factory create(Provider<DefaultHttpDataSourceFactory> httpDataSourceFactoryProvider) {
    return new VariableLicenseUrlHttpMediaDrmCallback_Factory(httpDataSourceFactoryProvider);
  }

  public static VariableLicenseUrlHttpMediaDrmCallback newInstance(DefaultHttpDataSourceFactory httpDataSourceFactory) {
    return new VariableLicenseUrlHttpMediaDrmCallback(httpDataSourceFactory);
  }
}
