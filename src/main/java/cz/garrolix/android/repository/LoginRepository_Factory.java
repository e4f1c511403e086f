/*
 * Builds LoginRepository objects for dependency injection. get constructs the repository from a
 * Context and then sets its four injected fields through LoginRepository_MembersInjector, taking
 * each value from its own provider on every call. The constructor already fills those fields from
 * the application component, so the factory's values replace the ones set during construction.
 */
package cz.garrolix.android.repository;

import android.content.Context;

import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.util.Security;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountPreferences> mAccountPreferencesProvider;

  private final Provider<ApiCalls> mApiProvider;

  private final Provider<Security> mSecurityProvider;

  private final Provider<AppVersionUtil> mAppVersionUtilProvider;

  public LoginRepository_Factory(Provider<Context> contextProvider,
      Provider<AccountPreferences> mAccountPreferencesProvider, Provider<ApiCalls> mApiProvider,
      Provider<Security> mSecurityProvider, Provider<AppVersionUtil> mAppVersionUtilProvider) {
    this.contextProvider = contextProvider;
    this.mAccountPreferencesProvider = mAccountPreferencesProvider;
    this.mApiProvider = mApiProvider;
    this.mSecurityProvider = mSecurityProvider;
    this.mAppVersionUtilProvider = mAppVersionUtilProvider;
  }

  @Override
  public LoginRepository get() {
    // The constructor must run first, because member injection needs an existing instance whose
    // fields it can set.
    LoginRepository instance = newInstance(contextProvider.get());
    LoginRepository_MembersInjector.injectMAccountPreferences(instance, mAccountPreferencesProvider.get());
    LoginRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    LoginRepository_MembersInjector.injectMSecurity(instance, mSecurityProvider.get());
    LoginRepository_MembersInjector.injectMAppVersionUtil(instance, mAppVersionUtilProvider.get());
    return instance;
  }

  public static LoginRepository_Factory create(Provider<Context> contextProvider,
      Provider<AccountPreferences> mAccountPreferencesProvider, Provider<ApiCalls> mApiProvider,
      Provider<Security> mSecurityProvider, Provider<AppVersionUtil> mAppVersionUtilProvider) {
    return new LoginRepository_Factory(contextProvider, mAccountPreferencesProvider, mApiProvider, mSecurityProvider, mAppVersionUtilProvider);
  }

  /**
   * Skips member injection, so the fields keep whatever the constructor's component injection set.
   */
  public static LoginRepository newInstance(Context context) {
    return new LoginRepository(context);
  }
}
