/*
 * Fills the ten injected fields of an OAuthLinkingActivity. The constructor, or create, stores one
 * Provider per field. injectMembers asks each provider for one value in declaration order and
 * passes it to a static setter that assigns the field. The styled resource provider is chosen by
 * its activity qualifier.
 */
package cz.garrolix.android.activity;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class OAuthLinkingActivity_MembersInjector implements MembersInjector<OAuthLinkingActivity> {
  /**
   * Supplies the StyledResourceProvider bound under the activity qualifier.
   */
  private final Provider<StyledResourceProvider> mStyledResourceProviderProvider;

  /**
   * Yields the drawable that OAuthLinkingActivity sets as the toolbar's navigation icon.
   */
  private final Provider<VectorDrawableCompat> mBackArrowProvider;

  private final Provider<AccountPreferences> mAccountPreferencesProvider;

  private final Provider<AccountManagerUtil> mAccountManagerUtilProvider;

  private final Provider<NetInfo> mNetInfoProvider;

  private final Provider<ToastFactory> mToastFactoryProvider;

  private final Provider<LoginRepository> mLoginRepositoryProvider;

  private final Provider<FlavorCustomizations> mFlavorCustomizationsProvider;

  private final Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider;

  /**
   * Yields the Picasso instance that the activity uses to load the profile image into the avatar
   * view.
   */
  private final Provider<Picasso> mPicassoProvider;

  /**
   * Only stores the providers. A provider that fails is noticed in injectMembers, not here.
   */
  public OAuthLinkingActivity_MembersInjector(Provider<StyledResourceProvider> mStyledResourceProviderProvider, Provider<VectorDrawableCompat> mBackArrowProvider, Provider<AccountPreferences> mAccountPreferencesProvider, Provider<AccountManagerUtil> mAccountManagerUtilProvider, Provider<NetInfo> mNetInfoProvider, Provider<ToastFactory> mToastFactoryProvider, Provider<LoginRepository> mLoginRepositoryProvider, Provider<FlavorCustomizations> mFlavorCustomizationsProvider, Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider, Provider<Picasso> mPicassoProvider) {
    this.mStyledResourceProviderProvider = mStyledResourceProviderProvider;
    this.mBackArrowProvider = mBackArrowProvider;
    this.mAccountPreferencesProvider = mAccountPreferencesProvider;
    this.mAccountManagerUtilProvider = mAccountManagerUtilProvider;
    this.mNetInfoProvider = mNetInfoProvider;
    this.mToastFactoryProvider = mToastFactoryProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.mFlavorCustomizationsProvider = mFlavorCustomizationsProvider;
    this.mWebPageOpenUiHelperProvider = mWebPageOpenUiHelperProvider;
    this.mPicassoProvider = mPicassoProvider;
  }

  /**
   * Same as the constructor. The ten arguments must come in this order.
   */
  public static MembersInjector<OAuthLinkingActivity> create(Provider<StyledResourceProvider> mStyledResourceProviderProvider, Provider<VectorDrawableCompat> mBackArrowProvider, Provider<AccountPreferences> mAccountPreferencesProvider, Provider<AccountManagerUtil> mAccountManagerUtilProvider, Provider<NetInfo> mNetInfoProvider, Provider<ToastFactory> mToastFactoryProvider, Provider<LoginRepository> mLoginRepositoryProvider, Provider<FlavorCustomizations> mFlavorCustomizationsProvider, Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider, Provider<Picasso> mPicassoProvider) {
    return new OAuthLinkingActivity_MembersInjector(mStyledResourceProviderProvider, mBackArrowProvider, mAccountPreferencesProvider, mAccountManagerUtilProvider, mNetInfoProvider, mToastFactoryProvider, mLoginRepositoryProvider, mFlavorCustomizationsProvider, mWebPageOpenUiHelperProvider, mPicassoProvider);
  }

  @Override
  public void injectMembers(OAuthLinkingActivity instance) {
    // Values are fetched and assigned in declaration order, one get per provider per call. If a
    // get throws, the remaining fields stay as they were.
    injectMStyledResourceProvider(instance, mStyledResourceProviderProvider.get());
    injectMBackArrow(instance, mBackArrowProvider.get());
    injectMAccountPreferences(instance, mAccountPreferencesProvider.get());
    injectMAccountManagerUtil(instance, mAccountManagerUtilProvider.get());
    injectMNetInfo(instance, mNetInfoProvider.get());
    injectMToastFactory(instance, mToastFactoryProvider.get());
    injectMLoginRepository(instance, mLoginRepositoryProvider.get());
    injectMFlavorCustomizations(instance, mFlavorCustomizationsProvider.get());
    injectMWebPageOpenUiHelper(instance, mWebPageOpenUiHelperProvider.get());
    // mPicasso is set last. The activity reads it in onCreate only after injection returns, so the
    // order within this method does not affect it.
    injectMPicasso(instance, mPicassoProvider.get());
  }

  /**
   * The qualifier matches the activity's field, so the binding named activity is used.
   */
  @Named("activity")
  public static void injectMStyledResourceProvider(OAuthLinkingActivity instance, StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectMBackArrow(OAuthLinkingActivity instance, VectorDrawableCompat mBackArrow) {
    instance.mBackArrow = mBackArrow;
  }

  public static void injectMAccountPreferences(OAuthLinkingActivity instance, AccountPreferences mAccountPreferences) {
    instance.mAccountPreferences = mAccountPreferences;
  }

  public static void injectMAccountManagerUtil(OAuthLinkingActivity instance, AccountManagerUtil mAccountManagerUtil) {
    instance.mAccountManagerUtil = mAccountManagerUtil;
  }

  /**
   * The activity checks this object's isConnected before every linking request.
   */
  public static void injectMNetInfo(OAuthLinkingActivity instance, NetInfo mNetInfo) {
    instance.mNetInfo = mNetInfo;
  }

  public static void injectMToastFactory(OAuthLinkingActivity instance, ToastFactory mToastFactory) {
    instance.mToastFactory = mToastFactory;
  }

  /**
   * The activity's Done handler subscribes to this repository's oAuthLinking call.
   */
  public static void injectMLoginRepository(OAuthLinkingActivity instance, LoginRepository mLoginRepository) {
    instance.mLoginRepository = mLoginRepository;
  }

  public static void injectMFlavorCustomizations(OAuthLinkingActivity instance, FlavorCustomizations mFlavorCustomizations) {
    instance.mFlavorCustomizations = mFlavorCustomizations;
  }

  public static void injectMWebPageOpenUiHelper(OAuthLinkingActivity instance, WebPageOpenUiHelper mWebPageOpenUiHelper) {
    instance.mWebPageOpenUiHelper = mWebPageOpenUiHelper;
  }

  /**
   * Direct assignment, so the field must stay non-private in OAuthLinkingActivity for this setter
   * to compile.
   */
  public static void injectMPicasso(OAuthLinkingActivity instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }
}
