/*
 * Fills the four injected fields of ProgramDialogFragment from providers handed over at
 * construction. injectMembers asks each provider for a value and passes it to the matching static
 * setter. Each setter writes straight to the fragment's package-visible field, so those fields
 * must stay non-private and in this package.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ProgramDialogFragment_MembersInjector implements MembersInjector<ProgramDialogFragment> {
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<StyledResourceProvider> mStyledResourceProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  /**
   * The providers are only stored here; none is asked for a value until injectMembers runs.
   */
  public ProgramDialogFragment_MembersInjector(
      Provider<ApiCalls> mApiProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    this.mApiProvider = mApiProvider;
    this.mBusProvider = mBusProvider;
    this.mStyledResourceProvider = mStyledResourceProvider;
    this.playableFactoryProvider = playableFactoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ProgramDialogFragment> create(
      Provider<ApiCalls> mApiProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    return new ProgramDialogFragment_MembersInjector(mApiProvider, mBusProvider, mStyledResourceProvider, playableFactoryProvider);
  }

  @Override
  public void injectMembers(ProgramDialogFragment instance) {
    // Each provider is asked for a value at injection time, in field order. A provider that throws
    // leaves the fields after it unset.
    injectMApi(instance, mApiProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMStyledResourceProvider(instance, mStyledResourceProvider.get());
    injectPlayableFactory(instance, playableFactoryProvider.get());
  }

  public static void injectMApi(ProgramDialogFragment instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMBus(ProgramDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  /**
   * The qualifier matches the fragment's field, so the binding named "activity" is the one that
   * supplies the style provider.
   */
  @Named("activity")
  public static void injectMStyledResourceProvider(ProgramDialogFragment instance,
      StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectPlayableFactory(ProgramDialogFragment instance,
      PlayableFactory playableFactory) {
    instance.playableFactory = playableFactory;
  }
}
