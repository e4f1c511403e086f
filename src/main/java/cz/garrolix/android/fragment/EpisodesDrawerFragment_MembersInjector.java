/*
 * Sets the adapter and bus fields of EpisodesDrawerFragment. injectMembers resolves both providers
 * on each call, the adapter first and then the bus. It writes them through the static setters,
 * which reach the package-private fields directly.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.adapter.EpisodesAdapter;
import cz.garrolix.android.mobile.core.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpisodesDrawerFragment_MembersInjector implements MembersInjector<EpisodesDrawerFragment> {
  private final Provider<EpisodesAdapter> mAdapterProvider;

  private final Provider<MainThreadBus> mBusProvider;

  public EpisodesDrawerFragment_MembersInjector(
      Provider<EpisodesAdapter> mAdapterProvider,
      Provider<MainThreadBus> mBusProvider) {
    this.mAdapterProvider = mAdapterProvider;
    this.mBusProvider = mBusProvider;
  }

  /**
   * Only wraps the two providers. No value is fetched until injectMembers runs.
   */
  public static MembersInjector<EpisodesDrawerFragment> create(
      Provider<EpisodesAdapter> mAdapterProvider,
      Provider<MainThreadBus> mBusProvider) {
    return new EpisodesDrawerFragment_MembersInjector(mAdapterProvider, mBusProvider);
  }

  @Override
  public void injectMembers(EpisodesDrawerFragment instance) {
    injectMAdapter(instance, mAdapterProvider.get());
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMAdapter(EpisodesDrawerFragment instance, EpisodesAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * Each setter writes one field, so a caller can set the bus alone without going through a
   * Provider.
   */
  public static void injectMBus(EpisodesDrawerFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
