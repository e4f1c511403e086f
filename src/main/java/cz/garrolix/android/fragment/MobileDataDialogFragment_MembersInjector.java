/*
 * Fills the three injected fields of MobileDataDialogFragment from Dagger providers. The component
 * builds it through create and calls injectMembers once per fragment. For each field,
 * injectMembers takes one value from its provider, in the order bus, timer, factory, and hands it
 * to a static setter. The static setters assign package-private fields directly, so they must stay
 * in the fragment's package.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.util.SimpleRepeatedTimer;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class MobileDataDialogFragment_MembersInjector implements MembersInjector<MobileDataDialogFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<SimpleRepeatedTimer> mMobileDataTimerProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  public MobileDataDialogFragment_MembersInjector(
      Provider<MainThreadBus> mBusProvider,
      Provider<SimpleRepeatedTimer> mMobileDataTimerProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.mMobileDataTimerProvider = mMobileDataTimerProvider;
    this.playableFactoryProvider = playableFactoryProvider;
  }

  public static MembersInjector<MobileDataDialogFragment> create(
      Provider<MainThreadBus> mBusProvider,
      Provider<SimpleRepeatedTimer> mMobileDataTimerProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    return new MobileDataDialogFragment_MembersInjector(mBusProvider, mMobileDataTimerProvider, playableFactoryProvider);
  }

  /**
   * Calls get() once on each provider per injected instance.
   */
  @Override
  public void injectMembers(MobileDataDialogFragment instance) {
    injectMBus(instance, mBusProvider.get());
    injectMMobileDataTimer(instance, mMobileDataTimerProvider.get());
    injectPlayableFactory(instance, playableFactoryProvider.get());
  }

  public static void injectMBus(MobileDataDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  /**
   * Repeats the field's "mobileDataTimer" qualifier, so the timer provider must be the binding
   * registered under that name.
   */
  @Named("mobileDataTimer")
  public static void injectMMobileDataTimer(MobileDataDialogFragment instance,
      SimpleRepeatedTimer mMobileDataTimer) {
    instance.mMobileDataTimer = mMobileDataTimer;
  }

  public static void injectPlayableFactory(MobileDataDialogFragment instance,
      PlayableFactory playableFactory) {
    instance.playableFactory = playableFactory;
  }
}
