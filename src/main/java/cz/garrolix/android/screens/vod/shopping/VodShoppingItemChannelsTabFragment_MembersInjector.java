/*
 * Sets the three injectable fields of VodShoppingItemChannelsTabFragment for Dagger. injectMembers
 * resolves the styled resource provider and the channel adapter at injection time. For the
 * presenter it stores the provider itself, so the fragment draws a presenter later, when it builds
 * its view. Each static inject method writes one field directly, which needs those fields to be
 * visible within this package.
 */
package cz.garrolix.android.screens.vod.shopping;

import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemChannelsTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodShoppingItemChannelsTabFragment_MembersInjector implements MembersInjector<VodShoppingItemChannelsTabFragment> {
  private final Provider<StyledResourceProvider> mStyledResourceProviderProvider;

  private final Provider<VodShoppingItemChannelsTabPresenter> mPresenterProviderProvider;

  private final Provider<VodShoppingItemChannelAdapter> mAdapterProvider;

  public VodShoppingItemChannelsTabFragment_MembersInjector(
      Provider<StyledResourceProvider> mStyledResourceProviderProvider,
      Provider<VodShoppingItemChannelsTabPresenter> mPresenterProviderProvider,
      Provider<VodShoppingItemChannelAdapter> mAdapterProvider) {
    this.mStyledResourceProviderProvider = mStyledResourceProviderProvider;
    this.mPresenterProviderProvider = mPresenterProviderProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<VodShoppingItemChannelsTabFragment> create(
      Provider<StyledResourceProvider> mStyledResourceProviderProvider,
      Provider<VodShoppingItemChannelsTabPresenter> mPresenterProviderProvider,
      Provider<VodShoppingItemChannelAdapter> mAdapterProvider) {
    return new VodShoppingItemChannelsTabFragment_MembersInjector(mStyledResourceProviderProvider, mPresenterProviderProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(VodShoppingItemChannelsTabFragment instance) {
    // Fields are filled in this order; if a provider throws, the later fields stay null.
    injectMStyledResourceProvider(instance, mStyledResourceProviderProvider.get());
    // The provider is stored, not called, so injection builds no presenter.
    injectMPresenterProvider(instance, mPresenterProviderProvider);
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * The fragment's field asks for the activity-named binding; which instance comes here depends on
   * the providers passed to the constructor.
   */
  public static void injectMStyledResourceProvider(VodShoppingItemChannelsTabFragment instance, StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectMPresenterProvider(VodShoppingItemChannelsTabFragment instance, Provider<VodShoppingItemChannelsTabPresenter> mPresenterProvider) {
    instance.mPresenterProvider = mPresenterProvider;
  }

  public static void injectMAdapter(VodShoppingItemChannelsTabFragment instance, VodShoppingItemChannelAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
