/*
 * Dagger MembersInjector that fills LoginRepository's four injected fields after the object
 * exists, rather than through a constructor. injectMembers takes one value from each provider and
 * assigns it through the matching static method. The fields must be visible within this package
 * for those direct assignments to compile.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.util.Security;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginRepository_MembersInjector implements MembersInjector<LoginRepository> {
  private final Provider<AccountPreferences> mAccountPreferencesProvider;

  private final Provider<ApiCalls> mApiProvider;

  private final Provider<Security> mSecurityProvider;

  private final Provider<AppVersionUtil> mAppVersionUtilProvider;

  public LoginRepository_MembersInjector(Provider<AccountPreferences> mAccountPreferencesProvider,
      Provider<ApiCalls> mApiProvider, Provider<Security> mSecurityProvider,
      Provider<AppVersionUtil> mAppVersionUtilProvider) {
    this.mAccountPreferencesProvider = mAccountPreferencesProvider;
    this.mApiProvider = mApiProvider;
    this.mSecurityProvider = mSecurityProvider;
    this.mAppVersionUtilProvider = mAppVersionUtilProvider;
  }

  public static MembersInjector<LoginRepository> create(
      Provider<AccountPreferences> mAccountPreferencesProvider, Provider<ApiCalls> mApiProvider,
      Provider<Security> mSecurityProvider, Provider<AppVersionUtil> mAppVersionUtilProvider) {
    return new LoginRepository_MembersInjector(mAccountPreferencesProvider, mApiProvider, mSecurityProvider, mAppVersionUtilProvider);
  }

  @Override
  public void injectMembers(LoginRepository instance) {
    // Fields are set in a fixed order: account preferences, API, security, then app version util.
    // None of the setters reads another field, so the order has no effect on the result.
    injectMAccountPreferences(instance, mAccountPreferencesProvider.get());
    injectMApi(instance, mApiProvider.get());
    injectMSecurity(instance, mSecurityProvider.get());
    injectMAppVersionUtil(instance, mAppVersionUtilProvider.get());
  }

  /**
   * Each static injector sets one field on its own, for callers that supply the value themselves.
   */
  public static void injectMAccountPreferences(LoginRepository instance,
      AccountPreferences mAccountPreferences) {
    instance.mAccountPreferences = mAccountPreferences;
  }

  public static void injectMApi(LoginRepository instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMSecurity(LoginRepository instance, Security mSecurity) {
    instance.mSecurity = mSecurity;
  }

  public static void injectMAppVersionUtil(LoginRepository instance,
      AppVersionUtil mAppVersionUtil) {
    instance.mAppVersionUtil = mAppVersionUtil;
  }
}
