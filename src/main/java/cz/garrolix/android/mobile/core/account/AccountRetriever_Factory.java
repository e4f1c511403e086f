/*
 * create always returns one shared factory, held in a nested holder class. get and newInstance
 * each construct a new AccountRetriever, which takes no arguments.
 */
package cz.garrolix.android.mobile.core.account;

import dagger.internal.Factory;

public final class AccountRetriever_Factory implements Factory<AccountRetriever> {
  @Override
  public AccountRetriever get() {
    return newInstance();
  }

  public static AccountRetriever_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountRetriever newInstance() {
    return new AccountRetriever();
  }

  private static final class InstanceHolder {
    private static final AccountRetriever_Factory INSTANCE = new AccountRetriever_Factory();
  }
}
