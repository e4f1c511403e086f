/*
 * Dagger factory for VodAllCategoriesEntriesAdapter that combines constructor and field injection.
 * get builds the adapter from a Context through newInstance. It then sets the inflater and the
 * VodEntriesAdapter provider with the static setters of
 * VodAllCategoriesEntriesAdapter_MembersInjector. Neither field is set while the constructor runs;
 * both are set by the time get returns. The VodEntriesAdapter provider is stored without resolving
 * it, so the adapter can request VodEntriesAdapter instances later instead of receiving one here.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.content.Context;
import android.view.LayoutInflater;

import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodAllCategoriesEntriesAdapter_Factory implements Factory<VodAllCategoriesEntriesAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<LayoutInflater> mInflaterProvider;

  private final Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProviderProvider;

  public VodAllCategoriesEntriesAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<LayoutInflater> mInflaterProvider,
      Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProviderProvider) {
    this.contextProvider = contextProvider;
    this.mInflaterProvider = mInflaterProvider;
    this.mVodCategoryEntriesAdapterProviderProvider = mVodCategoryEntriesAdapterProviderProvider;
  }

  @Override
  public VodAllCategoriesEntriesAdapter get() {
    // The constructor takes only the Context. The other two values are fields, set right after it.
    VodAllCategoriesEntriesAdapter instance = newInstance(contextProvider.get());
    VodAllCategoriesEntriesAdapter_MembersInjector.injectMInflater(instance, mInflaterProvider.get());
    // Passes the Provider itself, not a resolved adapter.
    VodAllCategoriesEntriesAdapter_MembersInjector.injectMVodCategoryEntriesAdapterProvider(instance, mVodCategoryEntriesAdapterProviderProvider);
    return instance;
  }

  public static VodAllCategoriesEntriesAdapter_Factory create(
      Provider<Context> contextProvider,
      Provider<LayoutInflater> mInflaterProvider,
      Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProviderProvider) {
    return new VodAllCategoriesEntriesAdapter_Factory(contextProvider, mInflaterProvider, mVodCategoryEntriesAdapterProviderProvider);
  }

  /**
   * Builds the adapter without its injected fields, so a direct caller must set mInflater and the
   * provider field itself.
   */
  public static VodAllCategoriesEntriesAdapter newInstance(Context context) {
    return new VodAllCategoriesEntriesAdapter(context);
  }
}
