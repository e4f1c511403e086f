/*
 * Dagger factory for VodEntriesAdapter. Every get reads a LayoutInflater, a Validator and a
 * Picasso from its providers and passes them to the constructor through newInstance. Each call
 * therefore yields a separate adapter with its own empty entry list and AUTO width. create wraps
 * the three providers, and newInstance builds an adapter directly from values already at hand.
 * Separate instances keep their lists apart, which matters because VodAllCategoriesEntriesAdapter
 * and VodEntryFragment both take adapters of this type.
 */
package cz.garrolix.android.screens.vod.vod_entries;

import android.view.LayoutInflater;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.mobile.vod.util.Validator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodEntriesAdapter_Factory implements Factory<VodEntriesAdapter> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<Validator> validatorProvider;

  private final Provider<Picasso> picassoProvider;

  public VodEntriesAdapter_Factory(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Validator> validatorProvider,
      Provider<Picasso> picassoProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.validatorProvider = validatorProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public VodEntriesAdapter get() {
    return newInstance(layoutInflaterProvider.get(), validatorProvider.get(), picassoProvider.get());
  }

  public static VodEntriesAdapter_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Validator> validatorProvider,
      Provider<Picasso> picassoProvider) {
    return new VodEntriesAdapter_Factory(layoutInflaterProvider, validatorProvider, picassoProvider);
  }

  public static VodEntriesAdapter newInstance(LayoutInflater layoutInflater, Validator validator, Picasso picasso) {
    return new VodEntriesAdapter(layoutInflater, validator, picasso);
  }
}
