/*
 * Dagger Factory that makes a new VodEntriesViewModel on every get() by taking a MainThreadBus and
 * a VodRepository from their providers. create only wraps the providers. newInstance forwards both
 * to the view model's constructor in the order bus, then repository.
 */
package cz.garrolix.android.mobile.vod.viewmodels;

import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.repository.VodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodEntriesViewModel_Factory implements Factory<VodEntriesViewModel> {
  private final Provider<MainThreadBus> busProvider;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodEntriesViewModel_Factory(
      Provider<MainThreadBus> busProvider, Provider<VodRepository> vodRepositoryProvider) {
    this.busProvider = busProvider;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public VodEntriesViewModel get() {
    // Providers are read fresh on each call; nothing is cached in this factory.
    return newInstance(busProvider.get(), vodRepositoryProvider.get());
  }

  public static VodEntriesViewModel_Factory create(
      Provider<MainThreadBus> busProvider, Provider<VodRepository> vodRepositoryProvider) {
    return new VodEntriesViewModel_Factory(busProvider, vodRepositoryProvider);
  }

  /** Proxies {@link VodEntriesViewModel#VodEntriesViewModel} */
  public static VodEntriesViewModel newInstance(
      MainThreadBus mBus, VodRepository mVodRepository) {
    return new VodEntriesViewModel(mBus, mVodRepository);
  }
}
