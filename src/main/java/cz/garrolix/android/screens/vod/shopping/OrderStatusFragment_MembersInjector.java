/*
 * Sets the two injectable fields of OrderStatusFragment for Dagger. injectMembers resolves the
 * view model factory and the bus from their providers on each call and writes the results straight
 * into the fragment's fields.
 */
package cz.garrolix.android.screens.vod.shopping;

import androidx.lifecycle.ViewModelProvider;

import cz.garrolix.android.mobile.core.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStatusFragment_MembersInjector implements MembersInjector<OrderStatusFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MainThreadBus> busProvider;

  public OrderStatusFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainThreadBus> busProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OrderStatusFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainThreadBus> busProvider) {
    return new OrderStatusFragment_MembersInjector(viewModelFactoryProvider, busProvider);
  }

  @Override
  public void injectMembers(OrderStatusFragment instance) {
    // The factory is set before the bus; if its provider throws, bus stays uninitialized and later
    // reads of it throw.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectViewModelFactory(OrderStatusFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the field directly, which works because the lateinit property exposes a field this
   * package can reach.
   */
  public static void injectBus(OrderStatusFragment instance, MainThreadBus bus) {
    instance.bus = bus;
  }
}
