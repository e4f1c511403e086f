/*
 * Dagger Factory for AccountPreferences. Each get() takes a Context from its provider and builds a
 * new instance, which opens the account preferences file in private mode.
 */
package cz.garrolix.android.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPreferences_Factory implements Factory<AccountPreferences> {
  private final Provider<Context> contextProvider;

  public AccountPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static AccountPreferences_Factory create(Provider<Context> contextProvider) {
    return new AccountPreferences_Factory(contextProvider);
  }

  /**
   * Builds from a ready Context, without a provider.
   */
  public static AccountPreferences newInstance(Context context) {
    return new AccountPreferences(context);
  }
}
