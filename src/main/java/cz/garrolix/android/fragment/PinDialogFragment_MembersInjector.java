/*
 * Fills the four injected fields of PinDialogFragment from providers handed over at construction.
 * injectMembers asks each provider for a value and passes it to the matching static setter. Each
 * setter writes straight to the fragment's package-visible field, so those fields must stay
 * non-private and in this package.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.util.PinLockUtil;
import cz.garrolix.android.utils.ToastFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinDialogFragment_MembersInjector implements MembersInjector<PinDialogFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<PinLockUtil> mPinLockUtilProvider;

  private final Provider<ToastFactory> mToastFactoryProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  /**
   * The providers are only stored here; none is asked for a value until injectMembers runs.
   */
  public PinDialogFragment_MembersInjector(
      Provider<MainThreadBus> mBusProvider,
      Provider<PinLockUtil> mPinLockUtilProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.mPinLockUtilProvider = mPinLockUtilProvider;
    this.mToastFactoryProvider = mToastFactoryProvider;
    this.playableFactoryProvider = playableFactoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<PinDialogFragment> create(
      Provider<MainThreadBus> mBusProvider,
      Provider<PinLockUtil> mPinLockUtilProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    return new PinDialogFragment_MembersInjector(mBusProvider, mPinLockUtilProvider, mToastFactoryProvider, playableFactoryProvider);
  }

  @Override
  public void injectMembers(PinDialogFragment instance) {
    // Each provider is asked for a value at injection time, in the order the fields are declared.
    // A provider that throws leaves the fields after it unset.
    injectMBus(instance, mBusProvider.get());
    injectMPinLockUtil(instance, mPinLockUtilProvider.get());
    injectMToastFactory(instance, mToastFactoryProvider.get());
    injectPlayableFactory(instance, playableFactoryProvider.get());
  }

  /**
   * The static setters let a caller fill one field without touching the other three.
   */
  public static void injectMBus(PinDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMPinLockUtil(PinDialogFragment instance, PinLockUtil mPinLockUtil) {
    instance.mPinLockUtil = mPinLockUtil;
  }

  public static void injectMToastFactory(PinDialogFragment instance, ToastFactory mToastFactory) {
    instance.mToastFactory = mToastFactory;
  }

  public static void injectPlayableFactory(PinDialogFragment instance,
      PlayableFactory playableFactory) {
    instance.playableFactory = playableFactory;
  }
}
