/*
 * Dagger members injector for the two injected fields of VodAllCategoriesEntriesAdapter. The
 * layout inflater is read from its provider on every injectMembers call. The Provider of
 * VodEntriesAdapter is stored as it is. VodAllCategoriesEntriesAdapter_Factory calls the static
 * setters after constructing the adapter, so both classes rely on the same field names and types.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.view.LayoutInflater;

import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodAllCategoriesEntriesAdapter_MembersInjector implements MembersInjector<VodAllCategoriesEntriesAdapter> {
  private final Provider<LayoutInflater> mInflaterProvider;

  private final Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProviderProvider;

  public VodAllCategoriesEntriesAdapter_MembersInjector(
      Provider<LayoutInflater> mInflaterProvider,
      Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProviderProvider) {
    this.mInflaterProvider = mInflaterProvider;
    this.mVodCategoryEntriesAdapterProviderProvider = mVodCategoryEntriesAdapterProviderProvider;
  }

  public static MembersInjector<VodAllCategoriesEntriesAdapter> create(
      Provider<LayoutInflater> mInflaterProvider,
      Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProviderProvider) {
    return new VodAllCategoriesEntriesAdapter_MembersInjector(mInflaterProvider, mVodCategoryEntriesAdapterProviderProvider);
  }

  @Override
  public void injectMembers(VodAllCategoriesEntriesAdapter instance) {
    injectMInflater(instance, mInflaterProvider.get());
    // No get is called here. The field holds the provider, so the adapter decides when it takes
    // VodEntriesAdapter instances and how many.
    injectMVodCategoryEntriesAdapterProvider(instance, mVodCategoryEntriesAdapterProviderProvider);
  }

  public static void injectMInflater(VodAllCategoriesEntriesAdapter instance, LayoutInflater mInflater) {
    instance.mInflater = mInflater;
  }

  /**
   * Writes straight to the field, so that field must stay visible to this package.
   */
  public static void injectMVodCategoryEntriesAdapterProvider(VodAllCategoriesEntriesAdapter instance, Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider) {
    instance.mVodCategoryEntriesAdapterProvider = mVodCategoryEntriesAdapterProvider;
  }
}
