/*
 * Dagger members injector for VodAllCategoriesEntriesFragment. It sets the fragment's adapter from
 * a provider, resolving it once per injectMembers call. It stores the Provider of
 * VodAllCategoriesEntriesPresenter without resolving it, so no presenter exists until the fragment
 * calls get. Each static setter assigns one field directly and can also be called on its own.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import cz.garrolix.android.mobile.vod.screens.all_categories_entries.VodAllCategoriesEntriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodAllCategoriesEntriesFragment_MembersInjector implements MembersInjector<VodAllCategoriesEntriesFragment> {
  private final Provider<VodAllCategoriesEntriesAdapter> mAdapterProvider;

  private final Provider<VodAllCategoriesEntriesPresenter> mVodAllCategoriesEntriesPresenterProviderProvider;

  public VodAllCategoriesEntriesFragment_MembersInjector(
      Provider<VodAllCategoriesEntriesAdapter> mAdapterProvider,
      Provider<VodAllCategoriesEntriesPresenter> mVodAllCategoriesEntriesPresenterProviderProvider) {
    this.mAdapterProvider = mAdapterProvider;
    this.mVodAllCategoriesEntriesPresenterProviderProvider = mVodAllCategoriesEntriesPresenterProviderProvider;
  }

  public static MembersInjector<VodAllCategoriesEntriesFragment> create(
      Provider<VodAllCategoriesEntriesAdapter> mAdapterProvider,
      Provider<VodAllCategoriesEntriesPresenter> mVodAllCategoriesEntriesPresenterProviderProvider) {
    return new VodAllCategoriesEntriesFragment_MembersInjector(mAdapterProvider, mVodAllCategoriesEntriesPresenterProviderProvider);
  }

  @Override
  public void injectMembers(VodAllCategoriesEntriesFragment instance) {
    // The adapter is resolved once per injection, so the fragment keeps that one adapter instance.
    injectMAdapter(instance, mAdapterProvider.get());
    // Left unresolved, so no presenter is created while injecting.
    injectMVodAllCategoriesEntriesPresenterProvider(instance, mVodAllCategoriesEntriesPresenterProviderProvider);
  }

  public static void injectMAdapter(VodAllCategoriesEntriesFragment instance, VodAllCategoriesEntriesAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMVodAllCategoriesEntriesPresenterProvider(VodAllCategoriesEntriesFragment instance, Provider<VodAllCategoriesEntriesPresenter> mVodAllCategoriesEntriesPresenterProvider) {
    instance.mVodAllCategoriesEntriesPresenterProvider = mVodAllCategoriesEntriesPresenterProvider;
  }
}
