/*
 * Sets the MainThreadBus field of a NetworkChangeReceiver that already exists. injectMembers reads
 * the provider again on each call, and injectMBus assigns a given bus directly to the non-private
 * field without checks.
 */
package cz.garrolix.android;

import cz.garrolix.android.mobile.core.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkChangeReceiver_MembersInjector implements MembersInjector<NetworkChangeReceiver> {
  private final Provider<MainThreadBus> mBusProvider;

  public NetworkChangeReceiver_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<NetworkChangeReceiver> create(Provider<MainThreadBus> mBusProvider) {
    return new NetworkChangeReceiver_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(NetworkChangeReceiver instance) {
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(NetworkChangeReceiver instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
