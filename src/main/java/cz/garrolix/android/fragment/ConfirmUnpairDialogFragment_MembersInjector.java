/*
 * Fills the bus field of ConfirmUnpairDialogFragment. injectMembers asks the provider for a bus on
 * each call and hands it to injectMBus, which writes the package-private field directly. It has to
 * run before the fragment's OK button can post anything.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.mobile.core.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmUnpairDialogFragment_MembersInjector implements MembersInjector<ConfirmUnpairDialogFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  public ConfirmUnpairDialogFragment_MembersInjector(
      Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<ConfirmUnpairDialogFragment> create(
      Provider<MainThreadBus> mBusProvider) {
    return new ConfirmUnpairDialogFragment_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(ConfirmUnpairDialogFragment instance) {
    injectMBus(instance, mBusProvider.get());
  }

  /**
   * Static, so the bus can be set from a value the caller already holds, without a Provider.
   */
  public static void injectMBus(ConfirmUnpairDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
