/*
 * Builds AccountManagerUtil objects from four providers that the constructor or create stores.
 * Each get() pulls one value from every provider and passes them to newInstance, which calls the
 * AccountManagerUtil constructor. newInstance can also be called directly with values already in
 * hand. The factory keeps no built object, so every get() returns a new AccountManagerUtil.
 */
package cz.garrolix.android.mobile.core.account;

import android.accounts.AccountManager;

import cz.garrolix.android.utils.AndroidVersionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagerUtil_Factory implements Factory<AccountManagerUtil> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AccountRetriever> accountRetrieverProvider;

  private final Provider<AndroidVersionUtil> androidVersionUtilProvider;

  /**
   * This String provider is read again on each get(), so each built object takes whatever string
   * the provider returns at that moment.
   */
  private final Provider<String> accountTypeProvider;

  public AccountManagerUtil_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<AccountRetriever> accountRetrieverProvider,
      Provider<AndroidVersionUtil> androidVersionUtilProvider,
      Provider<String> accountTypeProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.accountRetrieverProvider = accountRetrieverProvider;
    this.androidVersionUtilProvider = androidVersionUtilProvider;
    this.accountTypeProvider = accountTypeProvider;
  }

  @Override
  public AccountManagerUtil get() {
    // The providers are asked in constructor-parameter order. If one of them throws, no object is
    // built.
    return newInstance(accountManagerProvider.get(), accountRetrieverProvider.get(), androidVersionUtilProvider.get(), accountTypeProvider.get());
  }

  public static AccountManagerUtil_Factory create(Provider<AccountManager> accountManagerProvider,
      Provider<AccountRetriever> accountRetrieverProvider,
      Provider<AndroidVersionUtil> androidVersionUtilProvider,
      Provider<String> accountTypeProvider) {
    return new AccountManagerUtil_Factory(accountManagerProvider, accountRetrieverProvider, androidVersionUtilProvider, accountTypeProvider);
  }

  public static AccountManagerUtil newInstance(AccountManager accountManager,
      AccountRetriever accountRetriever, AndroidVersionUtil androidVersionUtil,
      String accountType) {
    return new AccountManagerUtil(accountManager, accountRetriever, androidVersionUtil, accountType);
  }
}
