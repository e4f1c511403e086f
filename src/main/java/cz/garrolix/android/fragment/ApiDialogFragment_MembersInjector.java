/*
 * Injects ApiDialogFragment's package-private mRestartWrapper field, so it has to sit in the same
 * package. injectMembers takes a RestartWrapper from the stored provider on every call. The static
 * injectMRestartWrapper does the plain assignment and can be called with an instance directly.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.mobile.core.util.RestartWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiDialogFragment_MembersInjector implements MembersInjector<ApiDialogFragment> {
  private final Provider<RestartWrapper> mRestartWrapperProvider;

  public ApiDialogFragment_MembersInjector(
      Provider<RestartWrapper> mRestartWrapperProvider) {
    this.mRestartWrapperProvider = mRestartWrapperProvider;
  }

  public static MembersInjector<ApiDialogFragment> create(
      Provider<RestartWrapper> mRestartWrapperProvider) {
    return new ApiDialogFragment_MembersInjector(mRestartWrapperProvider);
  }

  @Override
  public void injectMembers(ApiDialogFragment instance) {
    injectMRestartWrapper(instance, mRestartWrapperProvider.get());
  }

  public static void injectMRestartWrapper(ApiDialogFragment instance, RestartWrapper mRestartWrapper) {
    instance.mRestartWrapper = mRestartWrapper;
  }
}
