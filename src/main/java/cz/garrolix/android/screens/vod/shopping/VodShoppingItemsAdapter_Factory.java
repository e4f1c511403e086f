/*
 * Dagger factory for VodShoppingItemsAdapter. It holds providers for the inflater and the string
 * helper, and on each get it takes one value from each and passes them to the constructor through
 * newInstance. create builds the factory, and newInstance builds the adapter directly from values
 * already at hand.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.view.LayoutInflater;

import cz.garrolix.android.util.VodStringUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodShoppingItemsAdapter_Factory implements Factory<VodShoppingItemsAdapter> {
  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<VodStringUtil> vodStringUtilProvider;

  public VodShoppingItemsAdapter_Factory(
      Provider<LayoutInflater> inflaterProvider,
      Provider<VodStringUtil> vodStringUtilProvider) {
    this.inflaterProvider = inflaterProvider;
    this.vodStringUtilProvider = vodStringUtilProvider;
  }

  @Override
  public VodShoppingItemsAdapter get() {
    // Each call builds a new adapter, because this factory caches nothing.
    return newInstance(inflaterProvider.get(), vodStringUtilProvider.get());
  }

  public static VodShoppingItemsAdapter_Factory create(
      Provider<LayoutInflater> inflaterProvider,
      Provider<VodStringUtil> vodStringUtilProvider) {
    return new VodShoppingItemsAdapter_Factory(inflaterProvider, vodStringUtilProvider);
  }

  public static VodShoppingItemsAdapter newInstance(LayoutInflater inflater, VodStringUtil vodStringUtil) {
    return new VodShoppingItemsAdapter(inflater, vodStringUtil);
  }
}
