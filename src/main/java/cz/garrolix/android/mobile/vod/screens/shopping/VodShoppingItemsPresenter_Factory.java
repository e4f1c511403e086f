/*
 * Dagger Factory that builds a new VodShoppingItemsPresenter on each get() from a VodRepository, a
 * ShoppingRepository and a MainThreadBus supplied by their providers. create only stores the three
 * providers. newInstance is public and calls the presenter's package-private constructor directly,
 * with the dependencies in the same order the constructor declares.
 */
package cz.garrolix.android.mobile.vod.screens.shopping;

import cz.garrolix.android.mobile.core.repository.ShoppingRepository;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.repository.VodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodShoppingItemsPresenter_Factory implements Factory<VodShoppingItemsPresenter> {
  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<ShoppingRepository> shoppingRepositoryProvider;

  private final Provider<MainThreadBus> busProvider;

  public VodShoppingItemsPresenter_Factory(
      Provider<VodRepository> vodRepositoryProvider,
      Provider<ShoppingRepository> shoppingRepositoryProvider,
      Provider<MainThreadBus> busProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.shoppingRepositoryProvider = shoppingRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public VodShoppingItemsPresenter get() {
    // All three providers are asked on every call, so each presenter gets whatever instances they
    // return right then.
    return newInstance(
        vodRepositoryProvider.get(), shoppingRepositoryProvider.get(), busProvider.get());
  }

  public static VodShoppingItemsPresenter_Factory create(
      Provider<VodRepository> vodRepositoryProvider,
      Provider<ShoppingRepository> shoppingRepositoryProvider,
      Provider<MainThreadBus> busProvider) {
    return new VodShoppingItemsPresenter_Factory(
        vodRepositoryProvider, shoppingRepositoryProvider, busProvider);
  }

  /** Proxies {@link VodShoppingItemsPresenter#VodShoppingItemsPresenter} */
  public static VodShoppingItemsPresenter newInstance(
      VodRepository vodRepository, ShoppingRepository shoppingRepository, MainThreadBus bus) {
    // Arguments go in constructor order: VOD repository, shopping repository, bus. Their types
    // differ, so a mismatched order would not compile.
    return new VodShoppingItemsPresenter(vodRepository, shoppingRepository, bus);
  }
}
