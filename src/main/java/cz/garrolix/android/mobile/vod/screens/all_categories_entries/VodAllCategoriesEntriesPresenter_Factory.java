/*
 * Dagger Factory that builds a new VodAllCategoriesEntriesPresenter on each get() from a
 * VodRepository and a MainThreadBus taken from their providers. create only wraps the two
 * providers. newInstance is public and calls the package-private constructor, so code outside this
 * package can build the presenter.
 */
package cz.garrolix.android.mobile.vod.screens.all_categories_entries;

import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.repository.VodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodAllCategoriesEntriesPresenter_Factory implements Factory<VodAllCategoriesEntriesPresenter> {
  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<MainThreadBus> busProvider;

  public VodAllCategoriesEntriesPresenter_Factory(
      Provider<VodRepository> vodRepositoryProvider, Provider<MainThreadBus> busProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public VodAllCategoriesEntriesPresenter get() {
    // Both providers are queried on every call, so each presenter receives whatever instances the
    // providers return at that moment.
    return newInstance(vodRepositoryProvider.get(), busProvider.get());
  }

  public static VodAllCategoriesEntriesPresenter_Factory create(
      Provider<VodRepository> vodRepositoryProvider, Provider<MainThreadBus> busProvider) {
    return new VodAllCategoriesEntriesPresenter_Factory(vodRepositoryProvider, busProvider);
  }

  /** Proxies {@link VodAllCategoriesEntriesPresenter#VodAllCategoriesEntriesPresenter} */
  public static VodAllCategoriesEntriesPresenter newInstance(
      VodRepository vodRepository, MainThreadBus bus) {
    return new VodAllCategoriesEntriesPresenter(vodRepository, bus);
  }
}
