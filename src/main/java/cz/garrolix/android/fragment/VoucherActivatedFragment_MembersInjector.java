/*
 * Gives a VoucherActivatedFragment its RestartWrapper. The wrapper is taken from a provider fixed
 * at construction and written through a static setter.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.mobile.core.util.RestartWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherActivatedFragment_MembersInjector
    implements MembersInjector<VoucherActivatedFragment> {
  private final Provider<RestartWrapper> restartWrapperProvider;

  public VoucherActivatedFragment_MembersInjector(
      Provider<RestartWrapper> restartWrapperProvider) {
    this.restartWrapperProvider = restartWrapperProvider;
  }

  public static MembersInjector<VoucherActivatedFragment> create(
      Provider<RestartWrapper> restartWrapperProvider) {
    return new VoucherActivatedFragment_MembersInjector(restartWrapperProvider);
  }

  /**
   * Fetches the wrapper anew on each call, so two fragments share one instance only if the
   * provider hands out the same object.
   */
  @Override
  public void injectMembers(VoucherActivatedFragment instance) {
    injectRestartWrapper(instance, restartWrapperProvider.get());
  }

  /**
   * Assigns the field directly and can be called without an injector, for example with a hand-made
   * wrapper.
   */
  public static void injectRestartWrapper(VoucherActivatedFragment instance,
      RestartWrapper restartWrapper) {
    instance.restartWrapper = restartWrapper;
  }
}
