/*
 * Dagger factory that builds a NetInfoDebug from a NetInfoRelease and a ConnectivityManager. get()
 * asks both Providers for a value and hands them to newInstance, which runs the constructor, so
 * each call yields a new NetInfoDebug; create just stores the two providers in a new factory.
 */
package cz.garrolix.android.utils.netinfo;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetInfoDebug_Factory implements Factory<NetInfoDebug> {
  private final Provider<NetInfoRelease> netInfoReleaseProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetInfoDebug_Factory(Provider<NetInfoRelease> netInfoReleaseProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.netInfoReleaseProvider = netInfoReleaseProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetInfoDebug get() {
    // Whether this NetInfoRelease is shared with other objects depends on how its provider is
    // bound, not on this factory.
    return newInstance(netInfoReleaseProvider.get(), connectivityManagerProvider.get());
  }

  public static NetInfoDebug_Factory create(Provider<NetInfoRelease> netInfoReleaseProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetInfoDebug_Factory(netInfoReleaseProvider, connectivityManagerProvider);
  }

  public static NetInfoDebug newInstance(NetInfoRelease netInfoRelease,
      ConnectivityManager connectivityManager) {
    return new NetInfoDebug(netInfoRelease, connectivityManager);
  }
}
