/*
 * Gives an ApiUrlActivity its RestartWrapper after the activity exists. injectMembers fetches a
 * value from the provider on every call, and injectMRestartWrapper writes a given value directly
 * into the non-private field.
 */
package cz.garrolix.android.activity;

import cz.garrolix.android.mobile.core.util.RestartWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiUrlActivity_MembersInjector implements MembersInjector<ApiUrlActivity> {
  private final Provider<RestartWrapper> mRestartWrapperProvider;

  public ApiUrlActivity_MembersInjector(Provider<RestartWrapper> mRestartWrapperProvider) {
    this.mRestartWrapperProvider = mRestartWrapperProvider;
  }

  public static MembersInjector<ApiUrlActivity> create(Provider<RestartWrapper> mRestartWrapperProvider) {
    return new ApiUrlActivity_MembersInjector(mRestartWrapperProvider);
  }

  @Override
  public void injectMembers(ApiUrlActivity instance) {
    injectMRestartWrapper(instance, mRestartWrapperProvider.get());
  }

  public static void injectMRestartWrapper(ApiUrlActivity instance, RestartWrapper mRestartWrapper) {
    instance.mRestartWrapper = mRestartWrapper;
  }
}
