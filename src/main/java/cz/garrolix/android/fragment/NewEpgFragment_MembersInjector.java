/*
 * Fills the seven injected fields of NewEpgFragment from Dagger providers. The component builds it
 * through create and calls injectMembers once per fragment. injectMembers takes one value from
 * each provider and passes it to a static setter. It runs in the order bus, API, Picasso, styled
 * resources, playable factory, pin info, refresh task. The static setters write package-private
 * fields directly, so they only work from the fragment's package. They let each field be set
 * alone. Nothing here checks for null, so whatever a provider returns is stored as is.
 */
package cz.garrolix.android.fragment;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class NewEpgFragment_MembersInjector implements MembersInjector<NewEpgFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<ApiCalls> mApiProvider;

  private final Provider<Picasso> mPicassoProvider;

  /**
   * Despite its name this field is a Provider, whose get() supplies the styled resource provider.
   */
  private final Provider<StyledResourceProvider> mStyledResourceProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<ScheduledTask> mRefreshTaskProvider;

  public NewEpgFragment_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<ApiCalls> mApiProvider, Provider<Picasso> mPicassoProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<PlayableFactory> playableFactoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<ScheduledTask> mRefreshTaskProvider) {
    this.mBusProvider = mBusProvider;
    this.mApiProvider = mApiProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mStyledResourceProvider = mStyledResourceProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.mRefreshTaskProvider = mRefreshTaskProvider;
  }

  /**
   * Only passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<NewEpgFragment> create(Provider<MainThreadBus> mBusProvider,
      Provider<ApiCalls> mApiProvider, Provider<Picasso> mPicassoProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<PlayableFactory> playableFactoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<ScheduledTask> mRefreshTaskProvider) {
    return new NewEpgFragment_MembersInjector(mBusProvider, mApiProvider, mPicassoProvider, mStyledResourceProvider, playableFactoryProvider, pinInfoProvider, mRefreshTaskProvider);
  }

  /**
   * Calls get() once on each of the seven providers per injected instance.
   */
  @Override
  public void injectMembers(NewEpgFragment instance) {
    injectMBus(instance, mBusProvider.get());
    injectMApi(instance, mApiProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    // Takes the styled resource provider from the provider bound under the "activity" name.
    injectMStyledResourceProvider(instance, mStyledResourceProvider.get());
    injectPlayableFactory(instance, playableFactoryProvider.get());
    injectPinInfo(instance, pinInfoProvider.get());
    // The refresh task is injected last; the fragment uses it only from onCreateView on, after
    // injection is done.
    injectMRefreshTask(instance, mRefreshTaskProvider.get());
  }

  public static void injectMBus(NewEpgFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMApi(NewEpgFragment instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMPicasso(NewEpgFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  /**
   * Repeats the field's "activity" qualifier, so this provider must be the binding registered
   * under that name.
   */
  @Named("activity")
  public static void injectMStyledResourceProvider(NewEpgFragment instance,
      StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectPlayableFactory(NewEpgFragment instance,
      PlayableFactory playableFactory) {
    instance.playableFactory = playableFactory;
  }

  public static void injectPinInfo(NewEpgFragment instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  /**
   * The fragment schedules and cancels repeating refreshes on this task, so replacing it after
   * onCreateView would leave a running task unreferenced.
   */
  public static void injectMRefreshTask(NewEpgFragment instance, ScheduledTask mRefreshTask) {
    instance.mRefreshTask = mRefreshTask;
  }
}
