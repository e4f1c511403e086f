/*
 * Dagger Factory for the channels tab presenter. get() takes a bus from the provider on each call
 * and builds a new presenter. create() and newInstance() are the static routes to a factory or to
 * a ready presenter.
 */
package cz.garrolix.android.mobile.vod.screens.shopping;

import cz.garrolix.android.mobile.core.util.MainThreadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodShoppingItemChannelsTabPresenter_Factory implements Factory<VodShoppingItemChannelsTabPresenter> {
  private final Provider<MainThreadBus> busProvider;

  public VodShoppingItemChannelsTabPresenter_Factory(
      Provider<MainThreadBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public VodShoppingItemChannelsTabPresenter get() {
    return newInstance(busProvider.get());
  }

  public static VodShoppingItemChannelsTabPresenter_Factory create(
      Provider<MainThreadBus> busProvider) {
    return new VodShoppingItemChannelsTabPresenter_Factory(busProvider);
  }

  public static VodShoppingItemChannelsTabPresenter newInstance(MainThreadBus bus) {
    // This class shares the presenter's package, so it can reach the presenter's package-private
    // constructor.
    return new VodShoppingItemChannelsTabPresenter(bus);
  }
}
