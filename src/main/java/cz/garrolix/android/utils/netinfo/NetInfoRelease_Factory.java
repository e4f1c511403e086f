/*
 * Dagger factory that builds a NetInfoRelease around a ConnectivityManager: get() reads the
 * Provider each time and calls the constructor through newInstance, so every call returns a new
 * NetInfoRelease, while create only wraps the provider.
 */
package cz.garrolix.android.utils.netinfo;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetInfoRelease_Factory implements Factory<NetInfoRelease> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetInfoRelease_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetInfoRelease get() {
    return newInstance(connectivityManagerProvider.get());
  }

  public static NetInfoRelease_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetInfoRelease_Factory(connectivityManagerProvider);
  }

  public static NetInfoRelease newInstance(ConnectivityManager connectivityManager) {
    return new NetInfoRelease(connectivityManager);
  }
}
