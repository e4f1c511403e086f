/*
 * Sets the five injected fields of StvAccountAuthenticator. The constructor keeps one provider per
 * field, and create() wraps that constructor. injectMembers asks each provider for a value and
 * writes it through the matching static setter. The setters assign package-private fields, which
 * only works from the same package, and each can be used alone to set a single field.
 */
package cz.garrolix.android.auth;

import android.accounts.AccountManager;

import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StvAccountAuthenticator_MembersInjector implements MembersInjector<StvAccountAuthenticator> {
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<AccountManager> mAccountManagerProvider;

  private final Provider<NetInfo> mNetInfoProvider;

  private final Provider<AppVersionUtil> mAppVersionUtilProvider;

  private final Provider<AccountInfo> mAccountInfoProvider;

  /**
   * Providers are only stored here; no value is created until injectMembers runs.
   */
  public StvAccountAuthenticator_MembersInjector(Provider<ApiCalls> mApiProvider, Provider<AccountManager> mAccountManagerProvider, Provider<NetInfo> mNetInfoProvider, Provider<AppVersionUtil> mAppVersionUtilProvider, Provider<AccountInfo> mAccountInfoProvider) {
    this.mApiProvider = mApiProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mNetInfoProvider = mNetInfoProvider;
    this.mAppVersionUtilProvider = mAppVersionUtilProvider;
    this.mAccountInfoProvider = mAccountInfoProvider;
  }

  public static MembersInjector<StvAccountAuthenticator> create(Provider<ApiCalls> mApiProvider, Provider<AccountManager> mAccountManagerProvider, Provider<NetInfo> mNetInfoProvider, Provider<AppVersionUtil> mAppVersionUtilProvider, Provider<AccountInfo> mAccountInfoProvider) {
    return new StvAccountAuthenticator_MembersInjector(mApiProvider, mAccountManagerProvider, mNetInfoProvider, mAppVersionUtilProvider, mAccountInfoProvider);
  }

  @Override
  public void injectMembers(StvAccountAuthenticator instance) {
    // Fields are filled in declaration order. If a provider's get() throws, the fields after it
    // keep their previous values, which are null on a new authenticator.
    injectMApi(instance, mApiProvider.get());
    injectMAccountManager(instance, mAccountManagerProvider.get());
    injectMNetInfo(instance, mNetInfoProvider.get());
    injectMAppVersionUtil(instance, mAppVersionUtilProvider.get());
    injectMAccountInfo(instance, mAccountInfoProvider.get());
  }

  /**
   * Each static setter takes a value the caller already holds, bypasses the providers and
   * overwrites the field unconditionally, null included.
   */
  public static void injectMApi(StvAccountAuthenticator instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMAccountManager(StvAccountAuthenticator instance, AccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  public static void injectMNetInfo(StvAccountAuthenticator instance, NetInfo mNetInfo) {
    instance.mNetInfo = mNetInfo;
  }

  public static void injectMAppVersionUtil(StvAccountAuthenticator instance, AppVersionUtil mAppVersionUtil) {
    instance.mAppVersionUtil = mAppVersionUtil;
  }

  public static void injectMAccountInfo(StvAccountAuthenticator instance, AccountInfo mAccountInfo) {
    instance.mAccountInfo = mAccountInfo;
  }
}
