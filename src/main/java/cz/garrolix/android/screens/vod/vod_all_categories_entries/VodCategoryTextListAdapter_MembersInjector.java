/*
 * Dagger members injector that sets mInflater, the one injected field of
 * VodCategoryTextListAdapter, taking a fresh value from its provider on each injectMembers call.
 * VodCategoryTextListAdapter_Factory reuses the static injectMInflater after it constructs the
 * adapter.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodCategoryTextListAdapter_MembersInjector implements MembersInjector<VodCategoryTextListAdapter> {
  private final Provider<LayoutInflater> mInflaterProvider;

  public VodCategoryTextListAdapter_MembersInjector(
      Provider<LayoutInflater> mInflaterProvider) {
    this.mInflaterProvider = mInflaterProvider;
  }

  public static MembersInjector<VodCategoryTextListAdapter> create(
      Provider<LayoutInflater> mInflaterProvider) {
    return new VodCategoryTextListAdapter_MembersInjector(mInflaterProvider);
  }

  @Override
  public void injectMembers(VodCategoryTextListAdapter instance) {
    injectMInflater(instance, mInflaterProvider.get());
  }

  public static void injectMInflater(VodCategoryTextListAdapter instance, LayoutInflater mInflater) {
    instance.mInflater = mInflater;
  }
}
