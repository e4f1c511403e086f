/*
 * Supplies VodShoppingItemChannelAdapter objects to Dagger. It keeps providers for the layout
 * inflater and Picasso and resolves both on every get, so each request yields a new adapter.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.view.LayoutInflater;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodShoppingItemChannelAdapter_Factory implements Factory<VodShoppingItemChannelAdapter> {
  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<Picasso> picassoProvider;

  public VodShoppingItemChannelAdapter_Factory(
      Provider<LayoutInflater> inflaterProvider,
      Provider<Picasso> picassoProvider) {
    this.inflaterProvider = inflaterProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public VodShoppingItemChannelAdapter get() {
    return newInstance(inflaterProvider.get(), picassoProvider.get());
  }

  public static VodShoppingItemChannelAdapter_Factory create(
      Provider<LayoutInflater> inflaterProvider,
      Provider<Picasso> picassoProvider) {
    return new VodShoppingItemChannelAdapter_Factory(inflaterProvider, picassoProvider);
  }

  /**
   * Reaches the adapter's package-private constructor because it lives in the same package.
   */
  public static VodShoppingItemChannelAdapter newInstance(LayoutInflater inflater, Picasso picasso) {
    return new VodShoppingItemChannelAdapter(inflater, picasso);
  }
}
