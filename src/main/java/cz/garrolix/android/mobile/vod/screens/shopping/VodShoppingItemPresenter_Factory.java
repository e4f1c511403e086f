/*
 * Dagger Factory for VodShoppingItemPresenter that keeps providers for the bus and the shopping
 * repository. Each get() pulls both and builds a new presenter, so this factory never hands two
 * callers one presenter's flag or subscriptions.
 */
package cz.garrolix.android.mobile.vod.screens.shopping;

import cz.garrolix.android.mobile.core.repository.ShoppingRepository;
import cz.garrolix.android.mobile.core.util.MainThreadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodShoppingItemPresenter_Factory implements Factory<VodShoppingItemPresenter> {
  private final Provider<MainThreadBus> busProvider;

  private final Provider<ShoppingRepository> shoppingRepositoryProvider;

  public VodShoppingItemPresenter_Factory(
      Provider<MainThreadBus> busProvider,
      Provider<ShoppingRepository> shoppingRepositoryProvider) {
    this.busProvider = busProvider;
    this.shoppingRepositoryProvider = shoppingRepositoryProvider;
  }

  @Override
  public VodShoppingItemPresenter get() {
    return newInstance(busProvider.get(), shoppingRepositoryProvider.get());
  }

  public static VodShoppingItemPresenter_Factory create(
      Provider<MainThreadBus> busProvider,
      Provider<ShoppingRepository> shoppingRepositoryProvider) {
    return new VodShoppingItemPresenter_Factory(busProvider, shoppingRepositoryProvider);
  }

  /**
   * This class sits in the presenter's package because the injected constructor is
   * package-private.
   */
  public static VodShoppingItemPresenter newInstance(MainThreadBus bus, ShoppingRepository shoppingRepository) {
    return new VodShoppingItemPresenter(bus, shoppingRepository);
  }
}
