/*
 * Fills fifteen fields of a ChannelsDrawerFragment that was constructed before this runs; their
 * types range from StyledResourceProvider and several adapters to ApiCalls, MainThreadBus,
 * AppPreferences, NetInfo, ScheduledTask, Picasso, PinInfo and VodRepository. Each field has its
 * own provider, held from construction. injectMembers pulls one value from every provider and
 * passes it to a matching static injector that assigns the field directly. Those static injectors
 * also let code that already holds a value set one field without providers. Because the fields are
 * written from outside the class, they must stay accessible from this package.
 */
package cz.garrolix.android.fragment;

import android.view.inputmethod.InputMethodManager;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.adapter.PvrAdapter;
import cz.garrolix.android.adapter.SearchAdapter;
import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.repository.VodRepository;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodCategoryTextListAdapter;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelsDrawerFragment_MembersInjector implements MembersInjector<ChannelsDrawerFragment> {
  /**
   * This field keeps the fragment field's own name, mStyledResourceProvider, instead of adding
   * Provider to it. Here the name refers to the wrapper, while in the fragment it refers to the
   * injected value.
   */
  private final Provider<StyledResourceProvider> mStyledResourceProvider;

  private final Provider<VodCategoryTextListAdapter> mVodCategoryTextListAdapterProvider;

  private final Provider<SearchAdapter> mSearchAdapterProvider;

  private final Provider<PvrAdapter> mPvrAdapterProvider;

  private final Provider<InputMethodManager> mInputMethodManagerProvider;

  /**
   * ActivateVoucherViewModel_Factory also requests ApiCalls. Whether both receive one instance is
   * decided by how that binding is scoped, not by either class.
   */
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<FlavorCustomizations> mFlavorCustomizationsProvider;

  private final Provider<NetInfo> mNetInfoProvider;

  /**
   * The injector does not cache the ScheduledTask. Every injectMembers call asks this provider
   * again, so a repeated injection may store a different task object.
   */
  private final Provider<ScheduledTask> mHideDrawersTaskProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<VodRepository> vodRepositoryProvider;

  /**
   * Stores the fifteen providers without calling them, so no dependency is resolved until
   * injectMembers runs. The parameter order must match both create and the field assignments.
   */
  public ChannelsDrawerFragment_MembersInjector(
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<VodCategoryTextListAdapter> mVodCategoryTextListAdapterProvider,
      Provider<SearchAdapter> mSearchAdapterProvider, Provider<PvrAdapter> mPvrAdapterProvider,
      Provider<InputMethodManager> mInputMethodManagerProvider, Provider<ApiCalls> mApiProvider,
      Provider<MainThreadBus> mBusProvider, Provider<AppPreferences> mAppPreferencesProvider,
      Provider<FlavorCustomizations> mFlavorCustomizationsProvider,
      Provider<NetInfo> mNetInfoProvider, Provider<ScheduledTask> mHideDrawersTaskProvider,
      Provider<Picasso> mPicassoProvider, Provider<PlayableFactory> playableFactoryProvider,
      Provider<PinInfo> pinInfoProvider, Provider<VodRepository> vodRepositoryProvider) {
    this.mStyledResourceProvider = mStyledResourceProvider;
    this.mVodCategoryTextListAdapterProvider = mVodCategoryTextListAdapterProvider;
    this.mSearchAdapterProvider = mSearchAdapterProvider;
    this.mPvrAdapterProvider = mPvrAdapterProvider;
    this.mInputMethodManagerProvider = mInputMethodManagerProvider;
    this.mApiProvider = mApiProvider;
    this.mBusProvider = mBusProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mFlavorCustomizationsProvider = mFlavorCustomizationsProvider;
    this.mNetInfoProvider = mNetInfoProvider;
    this.mHideDrawersTaskProvider = mHideDrawersTaskProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  /**
   * Every provider has a distinct type, so a misordered argument here fails to compile instead of
   * wiring a wrong dependency. The result is typed as MembersInjector, so callers rely only on
   * injectMembers.
   */
  public static MembersInjector<ChannelsDrawerFragment> create(
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<VodCategoryTextListAdapter> mVodCategoryTextListAdapterProvider,
      Provider<SearchAdapter> mSearchAdapterProvider, Provider<PvrAdapter> mPvrAdapterProvider,
      Provider<InputMethodManager> mInputMethodManagerProvider, Provider<ApiCalls> mApiProvider,
      Provider<MainThreadBus> mBusProvider, Provider<AppPreferences> mAppPreferencesProvider,
      Provider<FlavorCustomizations> mFlavorCustomizationsProvider,
      Provider<NetInfo> mNetInfoProvider, Provider<ScheduledTask> mHideDrawersTaskProvider,
      Provider<Picasso> mPicassoProvider, Provider<PlayableFactory> playableFactoryProvider,
      Provider<PinInfo> pinInfoProvider, Provider<VodRepository> vodRepositoryProvider) {
    return new ChannelsDrawerFragment_MembersInjector(mStyledResourceProvider, mVodCategoryTextListAdapterProvider, mSearchAdapterProvider, mPvrAdapterProvider, mInputMethodManagerProvider, mApiProvider, mBusProvider, mAppPreferencesProvider, mFlavorCustomizationsProvider, mNetInfoProvider, mHideDrawersTaskProvider, mPicassoProvider, playableFactoryProvider, pinInfoProvider, vodRepositoryProvider);
  }

  /**
   * Resolves the providers one at a time in declaration order and assigns each field before asking
   * the next provider. If a provider throws, fields assigned before it stay set and the rest keep
   * their previous values, leaving the fragment partly injected. Calling this again on the same
   * fragment overwrites every field with fresh provider results.
   */
  @Override
  public void injectMembers(ChannelsDrawerFragment instance) {
    // StyledResourceProvider is written first. Nothing in this class depends on that order, but it
    // is the sequence in which the providers run.
    injectMStyledResourceProvider(instance, mStyledResourceProvider.get());
    injectMVodCategoryTextListAdapter(instance, mVodCategoryTextListAdapterProvider.get());
    injectMSearchAdapter(instance, mSearchAdapterProvider.get());
    injectMPvrAdapter(instance, mPvrAdapterProvider.get());
    injectMInputMethodManager(instance, mInputMethodManagerProvider.get());
    injectMApi(instance, mApiProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMFlavorCustomizations(instance, mFlavorCustomizationsProvider.get());
    injectMNetInfo(instance, mNetInfoProvider.get());
    injectMHideDrawersTask(instance, mHideDrawersTaskProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectPlayableFactory(instance, playableFactoryProvider.get());
    injectPinInfo(instance, pinInfoProvider.get());
    injectVodRepository(instance, vodRepositoryProvider.get());
  }

  /**
   * Each static injector is a plain field write with no null check, so passing null clears that
   * field. Because they are public, these can be called one at a time outside injectMembers.
   */
  public static void injectMStyledResourceProvider(ChannelsDrawerFragment instance,
      StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectMVodCategoryTextListAdapter(ChannelsDrawerFragment instance,
      VodCategoryTextListAdapter mVodCategoryTextListAdapter) {
    instance.mVodCategoryTextListAdapter = mVodCategoryTextListAdapter;
  }

  public static void injectMSearchAdapter(ChannelsDrawerFragment instance,
      SearchAdapter mSearchAdapter) {
    instance.mSearchAdapter = mSearchAdapter;
  }

  public static void injectMPvrAdapter(ChannelsDrawerFragment instance, PvrAdapter mPvrAdapter) {
    instance.mPvrAdapter = mPvrAdapter;
  }

  public static void injectMInputMethodManager(ChannelsDrawerFragment instance,
      InputMethodManager mInputMethodManager) {
    instance.mInputMethodManager = mInputMethodManager;
  }

  public static void injectMApi(ChannelsDrawerFragment instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMBus(ChannelsDrawerFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMAppPreferences(ChannelsDrawerFragment instance,
      AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectMFlavorCustomizations(ChannelsDrawerFragment instance,
      FlavorCustomizations mFlavorCustomizations) {
    instance.mFlavorCustomizations = mFlavorCustomizations;
  }

  public static void injectMNetInfo(ChannelsDrawerFragment instance, NetInfo mNetInfo) {
    instance.mNetInfo = mNetInfo;
  }

  /**
   * The injector holds only the provider, never the task itself, so it keeps no reference to the
   * object stored here.
   */
  public static void injectMHideDrawersTask(ChannelsDrawerFragment instance,
      ScheduledTask mHideDrawersTask) {
    instance.mHideDrawersTask = mHideDrawersTask;
  }

  public static void injectMPicasso(ChannelsDrawerFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectPlayableFactory(ChannelsDrawerFragment instance,
      PlayableFactory playableFactory) {
    instance.playableFactory = playableFactory;
  }

  public static void injectPinInfo(ChannelsDrawerFragment instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  /**
   * This is the last field written by injectMembers, so when the write comes through that method
   * the other fourteen fields already hold their new values.
   */
  public static void injectVodRepository(ChannelsDrawerFragment instance,
      VodRepository vodRepository) {
    instance.vodRepository = vodRepository;
  }
}
