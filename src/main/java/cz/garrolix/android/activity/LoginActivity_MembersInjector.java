/*
 * Populates the six injected fields of a LoginActivity. Each field has a stored Provider.
 * injectMembers fetches one value from each in declaration order and hands it to the static setter
 * that assigns the field.
 */
package cz.garrolix.android.activity;

import android.accounts.AccountManager;

import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<AccountManager> mAccountManagerProvider;

  private final Provider<AccountManagerUtil> mAccountManagerUtilProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  /**
   * Provider for the String qualified as accountType. It is the only String dependency, so it is
   * identified by its position in the constructor.
   */
  private final Provider<String> mAccountTypeProvider;

  private final Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public LoginActivity_MembersInjector(Provider<MainThreadBus> mBusProvider, Provider<AccountManager> mAccountManagerProvider, Provider<AccountManagerUtil> mAccountManagerUtilProvider, Provider<AppPreferences> mAppPreferencesProvider, Provider<String> mAccountTypeProvider, Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider) {
    this.mBusProvider = mBusProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mAccountManagerUtilProvider = mAccountManagerUtilProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mAccountTypeProvider = mAccountTypeProvider;
    this.mWebPageOpenUiHelperProvider = mWebPageOpenUiHelperProvider;
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static MembersInjector<LoginActivity> create(Provider<MainThreadBus> mBusProvider, Provider<AccountManager> mAccountManagerProvider, Provider<AccountManagerUtil> mAccountManagerUtilProvider, Provider<AppPreferences> mAppPreferencesProvider, Provider<String> mAccountTypeProvider, Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider) {
    return new LoginActivity_MembersInjector(mBusProvider, mAccountManagerProvider, mAccountManagerUtilProvider, mAppPreferencesProvider, mAccountTypeProvider, mWebPageOpenUiHelperProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // If a provider throws, injection stops part-way, and later fields such as
    // mWebPageOpenUiHelper stay unset.
    injectMBus(instance, mBusProvider.get());
    injectMAccountManager(instance, mAccountManagerProvider.get());
    injectMAccountManagerUtil(instance, mAccountManagerUtilProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMAccountType(instance, mAccountTypeProvider.get());
    injectMWebPageOpenUiHelper(instance, mWebPageOpenUiHelperProvider.get());
  }

  /**
   * Writes the field directly, so it must stay visible to this package.
   */
  public static void injectMBus(LoginActivity instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMAccountManager(LoginActivity instance, AccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  public static void injectMAccountManagerUtil(LoginActivity instance, AccountManagerUtil mAccountManagerUtil) {
    instance.mAccountManagerUtil = mAccountManagerUtil;
  }

  public static void injectMAppPreferences(LoginActivity instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  /**
   * Carries the same accountType qualifier as the field it fills, so the account type binding is
   * the one used.
   */
  @Named("accountType")
  public static void injectMAccountType(LoginActivity instance, String mAccountType) {
    instance.mAccountType = mAccountType;
  }

  public static void injectMWebPageOpenUiHelper(LoginActivity instance, WebPageOpenUiHelper mWebPageOpenUiHelper) {
    instance.mWebPageOpenUiHelper = mWebPageOpenUiHelper;
  }
}
