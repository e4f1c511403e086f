/*
 * Sets the thirteen injected fields of an EntryActivity, each from its own Provider. The providers
 * are stored by create or by the constructor. Each injectMembers call asks every provider for one
 * value in field declaration order and passes it to a static setter that writes the field. The
 * account type is the only String dependency and is matched to its slot by position and the
 * accountType qualifier, so the caller must keep that argument in place.
 */
package cz.garrolix.android.activity;

import android.accounts.AccountManager;

import cz.garrolix.android.formatsupport.FormatSupport;
import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.mobile.core.account.AccountRetriever;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class EntryActivity_MembersInjector implements MembersInjector<EntryActivity> {
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<AccountManager> mAccountManagerProvider;

  private final Provider<AccountInfo> mAccountInfoProvider;

  private final Provider<AccountPreferences> mAccountPreferencesProvider;

  private final Provider<AppVersionUtil> mAppVersionUtilProvider;

  private final Provider<AccountManagerUtil> mAccountManagerUtilProvider;

  private final Provider<AccountRetriever> mAccountRetrieverProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<NetInfo> mNetInfoProvider;

  /**
   * Supplies the account type that EntryActivity.start passes to AccountRetriever. If that lookup
   * returns no accounts, start opens the login screen.
   */
  private final Provider<String> mAccountTypeProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<FormatSupport> mFormatSupportProvider;

  private final Provider<RestartWrapper> mRestartWrapperProvider;

  /**
   * Only keeps the providers and fetches no value here, so failures surface later in
   * injectMembers.
   */
  public EntryActivity_MembersInjector(Provider<ApiCalls> mApiProvider, Provider<AccountManager> mAccountManagerProvider, Provider<AccountInfo> mAccountInfoProvider, Provider<AccountPreferences> mAccountPreferencesProvider, Provider<AppVersionUtil> mAppVersionUtilProvider, Provider<AccountManagerUtil> mAccountManagerUtilProvider, Provider<AccountRetriever> mAccountRetrieverProvider, Provider<MainThreadBus> mBusProvider, Provider<NetInfo> mNetInfoProvider, Provider<String> mAccountTypeProvider, Provider<AppPreferences> mAppPreferencesProvider, Provider<FormatSupport> mFormatSupportProvider, Provider<RestartWrapper> mRestartWrapperProvider) {
    this.mApiProvider = mApiProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mAccountInfoProvider = mAccountInfoProvider;
    this.mAccountPreferencesProvider = mAccountPreferencesProvider;
    this.mAppVersionUtilProvider = mAppVersionUtilProvider;
    this.mAccountManagerUtilProvider = mAccountManagerUtilProvider;
    this.mAccountRetrieverProvider = mAccountRetrieverProvider;
    this.mBusProvider = mBusProvider;
    this.mNetInfoProvider = mNetInfoProvider;
    this.mAccountTypeProvider = mAccountTypeProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mFormatSupportProvider = mFormatSupportProvider;
    this.mRestartWrapperProvider = mRestartWrapperProvider;
  }

  /**
   * Same as the constructor, with the thirteen providers in the same order.
   */
  public static MembersInjector<EntryActivity> create(Provider<ApiCalls> mApiProvider, Provider<AccountManager> mAccountManagerProvider, Provider<AccountInfo> mAccountInfoProvider, Provider<AccountPreferences> mAccountPreferencesProvider, Provider<AppVersionUtil> mAppVersionUtilProvider, Provider<AccountManagerUtil> mAccountManagerUtilProvider, Provider<AccountRetriever> mAccountRetrieverProvider, Provider<MainThreadBus> mBusProvider, Provider<NetInfo> mNetInfoProvider, Provider<String> mAccountTypeProvider, Provider<AppPreferences> mAppPreferencesProvider, Provider<FormatSupport> mFormatSupportProvider, Provider<RestartWrapper> mRestartWrapperProvider) {
    return new EntryActivity_MembersInjector(mApiProvider, mAccountManagerProvider, mAccountInfoProvider, mAccountPreferencesProvider, mAppVersionUtilProvider, mAccountManagerUtilProvider, mAccountRetrieverProvider, mBusProvider, mNetInfoProvider, mAccountTypeProvider, mAppPreferencesProvider, mFormatSupportProvider, mRestartWrapperProvider);
  }

  @Override
  public void injectMembers(EntryActivity instance) {
    // Exactly one get per provider per call. If any get throws, the fields after it keep their
    // previous values.
    injectMApi(instance, mApiProvider.get());
    injectMAccountManager(instance, mAccountManagerProvider.get());
    injectMAccountInfo(instance, mAccountInfoProvider.get());
    injectMAccountPreferences(instance, mAccountPreferencesProvider.get());
    injectMAppVersionUtil(instance, mAppVersionUtilProvider.get());
    injectMAccountManagerUtil(instance, mAccountManagerUtilProvider.get());
    injectMAccountRetriever(instance, mAccountRetrieverProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMNetInfo(instance, mNetInfoProvider.get());
    // The account type must already be set when EntryActivity.start runs, and start runs during
    // onCreate right after injection.
    injectMAccountType(instance, mAccountTypeProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMFormatSupport(instance, mFormatSupportProvider.get());
    injectMRestartWrapper(instance, mRestartWrapperProvider.get());
  }

  /**
   * Plain field assignment, so the field must not be private in EntryActivity. The value is stored
   * as passed, null included.
   */
  public static void injectMApi(EntryActivity instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  /**
   * This AccountManager is the one start hands to AccountRetriever together with the account type.
   */
  public static void injectMAccountManager(EntryActivity instance, AccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  public static void injectMAccountInfo(EntryActivity instance, AccountInfo mAccountInfo) {
    instance.mAccountInfo = mAccountInfo;
  }

  public static void injectMAccountPreferences(EntryActivity instance, AccountPreferences mAccountPreferences) {
    instance.mAccountPreferences = mAccountPreferences;
  }

  public static void injectMAppVersionUtil(EntryActivity instance, AppVersionUtil mAppVersionUtil) {
    instance.mAppVersionUtil = mAppVersionUtil;
  }

  public static void injectMAccountManagerUtil(EntryActivity instance, AccountManagerUtil mAccountManagerUtil) {
    instance.mAccountManagerUtil = mAccountManagerUtil;
  }

  public static void injectMAccountRetriever(EntryActivity instance, AccountRetriever mAccountRetriever) {
    instance.mAccountRetriever = mAccountRetriever;
  }

  public static void injectMBus(EntryActivity instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  /**
   * start asks this object isConnected on every run, including each press of the retry button.
   */
  public static void injectMNetInfo(EntryActivity instance, NetInfo mNetInfo) {
    instance.mNetInfo = mNetInfo;
  }

  /**
   * The qualifier matches the one on EntryActivity's mAccountType field, so the accountType String
   * binding is used.
   */
  @Named("accountType")
  public static void injectMAccountType(EntryActivity instance, String mAccountType) {
    instance.mAccountType = mAccountType;
  }

  public static void injectMAppPreferences(EntryActivity instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectMFormatSupport(EntryActivity instance, FormatSupport mFormatSupport) {
    instance.mFormatSupport = mFormatSupport;
  }

  public static void injectMRestartWrapper(EntryActivity instance, RestartWrapper mRestartWrapper) {
    instance.mRestartWrapper = mRestartWrapper;
  }
}
