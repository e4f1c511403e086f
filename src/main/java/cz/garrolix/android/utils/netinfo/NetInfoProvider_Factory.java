/*
 * Dagger factory that builds a NetInfoProvider from a NetInfoRelease, a NetInfoDebug and a debug
 * flag. get() reads all three Providers on every call and passes them to newInstance, which runs
 * the constructor, so each call returns a new NetInfoProvider.
 */
package cz.garrolix.android.utils.netinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetInfoProvider_Factory implements Factory<NetInfoProvider> {
  private final Provider<NetInfoRelease> netInfoReleaseProvider;

  private final Provider<NetInfoDebug> netInfoDebugProvider;

  private final Provider<Boolean> isDebugProvider;

  public NetInfoProvider_Factory(Provider<NetInfoRelease> netInfoReleaseProvider,
      Provider<NetInfoDebug> netInfoDebugProvider, Provider<Boolean> isDebugProvider) {
    this.netInfoReleaseProvider = netInfoReleaseProvider;
    this.netInfoDebugProvider = netInfoDebugProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public NetInfoProvider get() {
    // Both the release and the debug object are requested whatever the flag says; booleanValue
    // throws NullPointerException if the flag provider yields null.
    return newInstance(netInfoReleaseProvider.get(), netInfoDebugProvider.get(), isDebugProvider.get().booleanValue());
  }

  public static NetInfoProvider_Factory create(Provider<NetInfoRelease> netInfoReleaseProvider,
      Provider<NetInfoDebug> netInfoDebugProvider, Provider<Boolean> isDebugProvider) {
    return new NetInfoProvider_Factory(netInfoReleaseProvider, netInfoDebugProvider, isDebugProvider);
  }

  public static NetInfoProvider newInstance(NetInfoRelease netInfoRelease,
      NetInfoDebug netInfoDebug, boolean isDebug) {
    return new NetInfoProvider(netInfoRelease, netInfoDebug, isDebug);
  }
}
