/*
 * Dagger members injector that fills the three @Inject fields of VodShoppingItemsFragment. On each
 * injectMembers call it reads the styled resource provider and the adapter from their providers
 * once. It stores the presenter Provider itself, so the fragment calls get later and obtains its
 * presenter on demand. Each static inject method writes exactly one field and can also be called
 * on its own. They assign the fragment's fields directly, so those fields must stay visible to
 * this package.
 */
package cz.garrolix.android.screens.vod.shopping;

import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodShoppingItemsFragment_MembersInjector implements MembersInjector<VodShoppingItemsFragment> {
  private final Provider<StyledResourceProvider> mStyledResourceProviderProvider;

  private final Provider<VodShoppingItemsPresenter> mVodShoppingItemsPresenterProviderProvider;

  private final Provider<VodShoppingItemsAdapter> mAdapterProvider;

  public VodShoppingItemsFragment_MembersInjector(
      Provider<StyledResourceProvider> mStyledResourceProviderProvider,
      Provider<VodShoppingItemsPresenter> mVodShoppingItemsPresenterProviderProvider,
      Provider<VodShoppingItemsAdapter> mAdapterProvider) {
    this.mStyledResourceProviderProvider = mStyledResourceProviderProvider;
    this.mVodShoppingItemsPresenterProviderProvider = mVodShoppingItemsPresenterProviderProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<VodShoppingItemsFragment> create(
      Provider<StyledResourceProvider> mStyledResourceProviderProvider,
      Provider<VodShoppingItemsPresenter> mVodShoppingItemsPresenterProviderProvider,
      Provider<VodShoppingItemsAdapter> mAdapterProvider) {
    return new VodShoppingItemsFragment_MembersInjector(mStyledResourceProviderProvider, mVodShoppingItemsPresenterProviderProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(VodShoppingItemsFragment instance) {
    injectMStyledResourceProvider(instance, mStyledResourceProviderProvider.get());
    // Passed without calling get, because the field's type is Provider<VodShoppingItemsPresenter>.
    // No presenter is built during injection.
    injectMVodShoppingItemsPresenterProvider(instance, mVodShoppingItemsPresenterProviderProvider);
    // The adapter is resolved at injection time, so the fragment works with the one adapter this
    // injection supplied.
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMStyledResourceProvider(VodShoppingItemsFragment instance, StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectMVodShoppingItemsPresenterProvider(VodShoppingItemsFragment instance, Provider<VodShoppingItemsPresenter> mVodShoppingItemsPresenterProvider) {
    instance.mVodShoppingItemsPresenterProvider = mVodShoppingItemsPresenterProvider;
  }

  public static void injectMAdapter(VodShoppingItemsFragment instance, VodShoppingItemsAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
