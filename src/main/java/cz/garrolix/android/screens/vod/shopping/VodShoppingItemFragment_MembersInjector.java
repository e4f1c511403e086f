/*
 * Sets the three injectable fields of VodShoppingItemFragment for Dagger. injectMembers resolves
 * the styled resource provider and the string utility on each call but stores the presenter
 * provider itself, and the fragment takes exactly one presenter from it in onCreate. Each static
 * inject method writes a single field directly, so the fields must be visible to this package.
 */
package cz.garrolix.android.screens.vod.shopping;

import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemPresenter;
import cz.garrolix.android.util.VodStringUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodShoppingItemFragment_MembersInjector implements MembersInjector<VodShoppingItemFragment> {
  private final Provider<StyledResourceProvider> mStyledResourceProviderProvider;

  private final Provider<VodShoppingItemPresenter> mVodShoppingItemPresenterProviderProvider;

  private final Provider<VodStringUtil> mVodStringUtilProvider;

  public VodShoppingItemFragment_MembersInjector(
      Provider<StyledResourceProvider> mStyledResourceProviderProvider,
      Provider<VodShoppingItemPresenter> mVodShoppingItemPresenterProviderProvider,
      Provider<VodStringUtil> mVodStringUtilProvider) {
    this.mStyledResourceProviderProvider = mStyledResourceProviderProvider;
    this.mVodShoppingItemPresenterProviderProvider = mVodShoppingItemPresenterProviderProvider;
    this.mVodStringUtilProvider = mVodStringUtilProvider;
  }

  public static MembersInjector<VodShoppingItemFragment> create(
      Provider<StyledResourceProvider> mStyledResourceProviderProvider,
      Provider<VodShoppingItemPresenter> mVodShoppingItemPresenterProviderProvider,
      Provider<VodStringUtil> mVodStringUtilProvider) {
    return new VodShoppingItemFragment_MembersInjector(mStyledResourceProviderProvider, mVodShoppingItemPresenterProviderProvider, mVodStringUtilProvider);
  }

  @Override
  public void injectMembers(VodShoppingItemFragment instance) {
    // Fields are filled in this order; if a provider throws, the fields after it stay null.
    injectMStyledResourceProvider(instance, mStyledResourceProviderProvider.get());
    // The provider is assigned rather than a presenter, so injection builds none; the fragment
    // decides when.
    injectMVodShoppingItemPresenterProvider(instance, mVodShoppingItemPresenterProviderProvider);
    injectMVodStringUtil(instance, mVodStringUtilProvider.get());
  }

  /**
   * The fragment's field asks for the activity-named StyledResourceProvider; which one arrives
   * depends on the providers given to this injector.
   */
  public static void injectMStyledResourceProvider(VodShoppingItemFragment instance, StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectMVodShoppingItemPresenterProvider(VodShoppingItemFragment instance, Provider<VodShoppingItemPresenter> mVodShoppingItemPresenterProvider) {
    instance.mVodShoppingItemPresenterProvider = mVodShoppingItemPresenterProvider;
  }

  /**
   * Receives an already resolved instance, so the fragment keeps this one for its whole life.
   */
  public static void injectMVodStringUtil(VodShoppingItemFragment instance, VodStringUtil mVodStringUtil) {
    instance.mVodStringUtil = mVodStringUtil;
  }
}
