/*
 * Fills the dependency fields of a MainActivity that already exists, using fifty-nine javax.inject
 * Provider objects handed over once at construction. The constructor, or the static create factory
 * that forwards to it, stores each provider in a final field. injectMembers then calls get() on
 * every provider and passes the result to a matching static inject method, which writes that value
 * into one field of the activity. Control runs strictly top to bottom: providers are asked in the
 * order the fields are declared, and each value is stored before the next provider is asked. The
 * static inject methods also work on their own, so a single field can be set without building the
 * whole injector.
 */
package cz.garrolix.android.activity;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.lifecycle.ViewModelProvider;

import cz.garrolix.android.ChromecastHandler;
import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.util.DeviceReportSensor;
import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.time.TimeUtil;
import cz.garrolix.android.drm.DrmInfo;
import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.mobile.core.repository.BaseRepositoryKT;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.mobile.media.player.StreamTypeInfo;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.CollectorPreferences;
import cz.garrolix.android.preferences.PreferenceUtil2;
import cz.garrolix.android.repository.UserRepository;
import cz.garrolix.android.repository.VodRepository;
import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.android.resourceinfo.CpuUsageTracker;
import cz.garrolix.android.resourceinfo.HwInfo;
import cz.garrolix.android.screenmanager.MainActivityMenuManager;
import cz.garrolix.android.screenmanager.MainActivityScreenManager;
import cz.garrolix.android.screenmanager.screens.EpgScreenFactory;
import cz.garrolix.android.screenmanager.screens.OrderStatusScreenFactory;
import cz.garrolix.android.screenmanager.screens.VideoScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodAllCategoriesScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodEntriesScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodEntryScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodShoppingItemScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodShoppingItemsScreenFactory;
import cz.garrolix.android.screenmanager.screens.WebViewDialogScreenFactory;
import cz.garrolix.android.util.ApiWrapper;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.CollectorPlaybackUtil;
import cz.garrolix.android.util.ConfigUtil;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.util.HwResourcesInfoFormatter;
import cz.garrolix.android.util.MessageHandler;
import cz.garrolix.android.util.PinLockUtil;
import cz.garrolix.android.util.Security;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.util.UiConstantsProvider;
import cz.garrolix.android.utils.ColorProvider;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for MainActivity. The Android framework creates
 * activity objects itself through their no-argument constructor, so dependencies cannot arrive as
 * constructor arguments and are written into fields afterwards. Apart from its providers, all
 * final and set once, the class holds no state, so one instance can inject any number of
 * MainActivity objects, each drawing values from the same providers.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Every field holds a provider rather than a value. Nothing is fetched when the injector is
   * built, only when injectMembers runs. Whether repeated runs hand out the same object or a fresh
   * one depends on how the binding behind each provider is scoped, which this class neither knows
   * nor controls.
   */
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<ApiWrapper> mApiWrapperProvider;

  private final Provider<VodRepository> mVodRepositoryProvider;

  private final Provider<StreamTypeInfo> mStreamTypeInfoProvider;

  /**
   * The first of seven Provider<ScheduledTask> fields, alongside the close-drawers, mobile-data
   * warning, toolbar-title, forced-fullscreen, hardware-monitor and network-check ones. Because
   * they share one type, the compiler cannot tell them apart. Only their position in the
   * constructor and create argument lists decides which task lands in which activity field.
   */
  private final Provider<ScheduledTask> mCloseVodCategoryDrawerTaskProvider;

  private final Provider<ScheduledTask> mCloseDrawersTaskProvider;

  private final Provider<ScheduledTask> mMobileDataWarningTaskProvider;

  private final Provider<ScheduledTask> mRefreshToolbarTitleTaskProvider;

  private final Provider<ScheduledTask> mDelayedForceFullscreenTaskProvider;

  /**
   * Holds a provider of the platform Resources type. The activity receives whatever instance the
   * binding supplies, and the injector does no lookup of its own.
   */
  private final Provider<Resources> mResourcesProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<NetInfo> mNetInfoProvider;

  private final Provider<AccountPreferences> mAccountPreferencesProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  /**
   * SharedPreferences is a platform interface; which preferences file stands behind it is decided
   * by the binding, not here.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<AccountManagerUtil> mAccountManagerUtilProvider;

  private final Provider<Security> mSecurityProvider;

  /**
   * Despite the name, this field is a Provider<ColorProvider>, not a ColorProvider; the activity
   * field of the same name receives the result of get(). The same holds for mUiConstantsProvider
   * and mStyledResourceProvider below, where the word Provider in the name belongs to the injected
   * type. A rename on either side should keep that distinction clear.
   */
  private final Provider<ColorProvider> mColorProvider;

  private final Provider<CpuUsageTracker> mCpuUsageTrackerProvider;

  private final Provider<HwResourcesInfoFormatter> mHwResourcesInfoFormatterProvider;

  private final Provider<HwInfo> mHwInfoProvider;

  /**
   * A ScheduledTask provider placed between the hardware-info entries rather than with the other
   * tasks. Declaration order here mirrors the order in injectMembers, so moving its line there
   * changes when this provider is asked for a value.
   */
  private final Provider<ScheduledTask> mHwMonitorTaskProvider;

  private final Provider<PinLockUtil> mPinLockUtilProvider;

  private final Provider<ToastFactory> mToastFactoryProvider;

  private final Provider<CapabilitiesInfoUtil> mCapabilitiesInfoUtilProvider;

  private final Provider<DeviceTypeUtil> mDeviceTypeUtilProvider;

  /**
   * The SimpleRepeatedTimer behind this provider is the one qualified as "mobileDataTimer", as
   * recorded on injectMMobileDataTimer. The qualifier affects only which provider is passed into
   * this slot; get() itself is unaware of it.
   */
  private final Provider<SimpleRepeatedTimer> mMobileDataTimerProvider;

  private final Provider<UiConstantsProvider> mUiConstantsProvider;

  private final Provider<RestartWrapper> mRestartWrapperProvider;

  private final Provider<ChromecastHandler> mChromecastHandlerProvider;

  private final Provider<CollectorApi> mCollectorApiProvider;

  private final Provider<DeviceReportSensor> mDeviceReportSensorProvider;

  private final Provider<ConfigUtil> mConfigUtilProvider;

  private final Provider<CollectorPreferences> mCollectorPreferencesProvider;

  private final Provider<CollectorPlaybackUtil> collectorPlaybackUtilProvider;

  private final Provider<ScheduledTask> mNetworkAvailabilityCheckTaskProvider;

  private final Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider;

  private final Provider<MainActivityScreenManager> mScreenManagerProvider;

  private final Provider<MainActivityMenuManager> mMenuManagerProvider;

  /**
   * Holds a provider of the AndroidX ViewModelProvider.Factory that the activity receives. Only
   * one factory object reaches the activity per injection.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Paired with the "activity" qualifier on injectMStyledResourceProvider, so the binding chosen
   * for this slot is that qualified StyledResourceProvider.
   */
  private final Provider<StyledResourceProvider> mStyledResourceProvider;

  private final Provider<MessageHandler> mMessageHandlerProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<DrmInfo> drmInfoProvider;

  /**
   * BaseRepositoryKT and the BaseRepository held further down are unrelated types from different
   * packages, each with its own provider and its own activity field.
   */
  private final Provider<BaseRepositoryKT> mBaseRepositoryKTProvider;

  private final Provider<TimeUtil> timeUtilProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  /**
   * Start of nine screen-factory providers that fill the last nine activity fields, in the same
   * order as declared here.
   */
  private final Provider<EpgScreenFactory> mEpgScreenFactoryProvider;

  private final Provider<VodEntryScreenFactory> mVodEntryScreenFactoryProvider;

  private final Provider<VodEntriesScreenFactory> mVodEntriesScreenFactoryProvider;

  private final Provider<VideoScreenFactory> mVideoScreenFactoryProvider;

  private final Provider<VodShoppingItemsScreenFactory> mVodShoppingItemsScreenFactoryProvider;

  private final Provider<VodShoppingItemScreenFactory> mVodShoppingItemScreenFactoryProvider;

  private final Provider<VodAllCategoriesScreenFactory> mVodAllCategoriesScreenFactoryProvider;

  private final Provider<WebViewDialogScreenFactory> mWebViewDialogScreenFactoryProvider;

  private final Provider<OrderStatusScreenFactory> mOrderStatusScreenFactoryProvider;

  /**
   * Stores the providers exactly as given, with no null checks and no get() calls, so building the
   * injector has no side effects. A null provider only shows up as a NullPointerException when
   * injectMembers reaches its slot, after the earlier fields have already been written. Adding a
   * dependency means a new parameter here and in create, a new field, a new line in injectMembers
   * and a new static inject method.
   */
  public MainActivity_MembersInjector(
      Provider<ApiCalls> mApiProvider,
      Provider<ApiWrapper> mApiWrapperProvider,
      Provider<VodRepository> mVodRepositoryProvider,
      Provider<StreamTypeInfo> mStreamTypeInfoProvider,
      Provider<ScheduledTask> mCloseVodCategoryDrawerTaskProvider,
      Provider<ScheduledTask> mCloseDrawersTaskProvider,
      Provider<ScheduledTask> mMobileDataWarningTaskProvider,
      Provider<ScheduledTask> mRefreshToolbarTitleTaskProvider,
      Provider<ScheduledTask> mDelayedForceFullscreenTaskProvider,
      Provider<Resources> mResourcesProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<AccountPreferences> mAccountPreferencesProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<AccountManagerUtil> mAccountManagerUtilProvider,
      Provider<Security> mSecurityProvider,
      Provider<ColorProvider> mColorProvider,
      Provider<CpuUsageTracker> mCpuUsageTrackerProvider,
      Provider<HwResourcesInfoFormatter> mHwResourcesInfoFormatterProvider,
      Provider<HwInfo> mHwInfoProvider,
      Provider<ScheduledTask> mHwMonitorTaskProvider,
      Provider<PinLockUtil> mPinLockUtilProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<CapabilitiesInfoUtil> mCapabilitiesInfoUtilProvider,
      Provider<DeviceTypeUtil> mDeviceTypeUtilProvider,
      Provider<SimpleRepeatedTimer> mMobileDataTimerProvider,
      Provider<UiConstantsProvider> mUiConstantsProvider,
      Provider<RestartWrapper> mRestartWrapperProvider,
      Provider<ChromecastHandler> mChromecastHandlerProvider,
      Provider<CollectorApi> mCollectorApiProvider,
      Provider<DeviceReportSensor> mDeviceReportSensorProvider,
      Provider<ConfigUtil> mConfigUtilProvider,
      Provider<CollectorPreferences> mCollectorPreferencesProvider,
      Provider<CollectorPlaybackUtil> collectorPlaybackUtilProvider,
      Provider<ScheduledTask> mNetworkAvailabilityCheckTaskProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider,
      Provider<MainActivityScreenManager> mScreenManagerProvider,
      Provider<MainActivityMenuManager> mMenuManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<MessageHandler> mMessageHandlerProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DrmInfo> drmInfoProvider,
      Provider<BaseRepositoryKT> mBaseRepositoryKTProvider,
      Provider<TimeUtil> timeUtilProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<EpgScreenFactory> mEpgScreenFactoryProvider,
      Provider<VodEntryScreenFactory> mVodEntryScreenFactoryProvider,
      Provider<VodEntriesScreenFactory> mVodEntriesScreenFactoryProvider,
      Provider<VideoScreenFactory> mVideoScreenFactoryProvider,
      Provider<VodShoppingItemsScreenFactory> mVodShoppingItemsScreenFactoryProvider,
      Provider<VodShoppingItemScreenFactory> mVodShoppingItemScreenFactoryProvider,
      Provider<VodAllCategoriesScreenFactory> mVodAllCategoriesScreenFactoryProvider,
      Provider<WebViewDialogScreenFactory> mWebViewDialogScreenFactoryProvider,
      Provider<OrderStatusScreenFactory> mOrderStatusScreenFactoryProvider) {
    // Each assignment pairs a parameter with the field of the same name, so a wrong wiring can
    // only come from callers passing providers in the wrong position, never from this body.
    this.mApiProvider = mApiProvider;
    this.mApiWrapperProvider = mApiWrapperProvider;
    this.mVodRepositoryProvider = mVodRepositoryProvider;
    this.mStreamTypeInfoProvider = mStreamTypeInfoProvider;
    // The seven same-typed ScheduledTask providers are assigned here one after another. Reordering
    // their parameters without changing the callers would silently swap which task each field
    // holds.
    this.mCloseVodCategoryDrawerTaskProvider = mCloseVodCategoryDrawerTaskProvider;
    this.mCloseDrawersTaskProvider = mCloseDrawersTaskProvider;
    this.mMobileDataWarningTaskProvider = mMobileDataWarningTaskProvider;
    this.mRefreshToolbarTitleTaskProvider = mRefreshToolbarTitleTaskProvider;
    this.mDelayedForceFullscreenTaskProvider = mDelayedForceFullscreenTaskProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mBusProvider = mBusProvider;
    this.mNetInfoProvider = mNetInfoProvider;
    this.mAccountPreferencesProvider = mAccountPreferencesProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.mAccountManagerUtilProvider = mAccountManagerUtilProvider;
    this.mSecurityProvider = mSecurityProvider;
    this.mColorProvider = mColorProvider;
    this.mCpuUsageTrackerProvider = mCpuUsageTrackerProvider;
    this.mHwResourcesInfoFormatterProvider = mHwResourcesInfoFormatterProvider;
    this.mHwInfoProvider = mHwInfoProvider;
    this.mHwMonitorTaskProvider = mHwMonitorTaskProvider;
    this.mPinLockUtilProvider = mPinLockUtilProvider;
    this.mToastFactoryProvider = mToastFactoryProvider;
    this.mCapabilitiesInfoUtilProvider = mCapabilitiesInfoUtilProvider;
    this.mDeviceTypeUtilProvider = mDeviceTypeUtilProvider;
    this.mMobileDataTimerProvider = mMobileDataTimerProvider;
    this.mUiConstantsProvider = mUiConstantsProvider;
    this.mRestartWrapperProvider = mRestartWrapperProvider;
    this.mChromecastHandlerProvider = mChromecastHandlerProvider;
    this.mCollectorApiProvider = mCollectorApiProvider;
    this.mDeviceReportSensorProvider = mDeviceReportSensorProvider;
    this.mConfigUtilProvider = mConfigUtilProvider;
    this.mCollectorPreferencesProvider = mCollectorPreferencesProvider;
    this.collectorPlaybackUtilProvider = collectorPlaybackUtilProvider;
    this.mNetworkAvailabilityCheckTaskProvider = mNetworkAvailabilityCheckTaskProvider;
    this.mWebPageOpenUiHelperProvider = mWebPageOpenUiHelperProvider;
    this.mScreenManagerProvider = mScreenManagerProvider;
    this.mMenuManagerProvider = mMenuManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mStyledResourceProvider = mStyledResourceProvider;
    this.mMessageHandlerProvider = mMessageHandlerProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.drmInfoProvider = drmInfoProvider;
    this.mBaseRepositoryKTProvider = mBaseRepositoryKTProvider;
    this.timeUtilProvider = timeUtilProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.mEpgScreenFactoryProvider = mEpgScreenFactoryProvider;
    this.mVodEntryScreenFactoryProvider = mVodEntryScreenFactoryProvider;
    this.mVodEntriesScreenFactoryProvider = mVodEntriesScreenFactoryProvider;
    this.mVideoScreenFactoryProvider = mVideoScreenFactoryProvider;
    this.mVodShoppingItemsScreenFactoryProvider = mVodShoppingItemsScreenFactoryProvider;
    this.mVodShoppingItemScreenFactoryProvider = mVodShoppingItemScreenFactoryProvider;
    this.mVodAllCategoriesScreenFactoryProvider = mVodAllCategoriesScreenFactoryProvider;
    this.mWebViewDialogScreenFactoryProvider = mWebViewDialogScreenFactoryProvider;
    this.mOrderStatusScreenFactoryProvider = mOrderStatusScreenFactoryProvider;
  }

  /**
   * Static factory with exactly the constructor's parameters in the same order. It only forwards
   * to the constructor and returns the result typed as the MembersInjector<MainActivity>
   * interface, so callers depend on the interface rather than on this class.
   */
  public static MembersInjector<MainActivity> create(Provider<ApiCalls> mApiProvider,
      Provider<ApiWrapper> mApiWrapperProvider, Provider<VodRepository> mVodRepositoryProvider,
      Provider<StreamTypeInfo> mStreamTypeInfoProvider,
      Provider<ScheduledTask> mCloseVodCategoryDrawerTaskProvider,
      Provider<ScheduledTask> mCloseDrawersTaskProvider,
      Provider<ScheduledTask> mMobileDataWarningTaskProvider,
      Provider<ScheduledTask> mRefreshToolbarTitleTaskProvider,
      Provider<ScheduledTask> mDelayedForceFullscreenTaskProvider,
      Provider<Resources> mResourcesProvider, Provider<MainThreadBus> mBusProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<AccountPreferences> mAccountPreferencesProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<AccountManagerUtil> mAccountManagerUtilProvider, Provider<Security> mSecurityProvider,
      Provider<ColorProvider> mColorProvider,
      Provider<CpuUsageTracker> mCpuUsageTrackerProvider,
      Provider<HwResourcesInfoFormatter> mHwResourcesInfoFormatterProvider,
      Provider<HwInfo> mHwInfoProvider, Provider<ScheduledTask> mHwMonitorTaskProvider,
      Provider<PinLockUtil> mPinLockUtilProvider, Provider<ToastFactory> mToastFactoryProvider,
      Provider<CapabilitiesInfoUtil> mCapabilitiesInfoUtilProvider,
      Provider<DeviceTypeUtil> mDeviceTypeUtilProvider,
      Provider<SimpleRepeatedTimer> mMobileDataTimerProvider,
      Provider<UiConstantsProvider> mUiConstantsProvider,
      Provider<RestartWrapper> mRestartWrapperProvider,
      Provider<ChromecastHandler> mChromecastHandlerProvider,
      Provider<CollectorApi> mCollectorApiProvider,
      Provider<DeviceReportSensor> mDeviceReportSensorProvider,
      Provider<ConfigUtil> mConfigUtilProvider,
      Provider<CollectorPreferences> mCollectorPreferencesProvider,
      Provider<CollectorPlaybackUtil> collectorPlaybackUtilProvider,
      Provider<ScheduledTask> mNetworkAvailabilityCheckTaskProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider,
      Provider<MainActivityScreenManager> mScreenManagerProvider,
      Provider<MainActivityMenuManager> mMenuManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<MessageHandler> mMessageHandlerProvider,
      Provider<UserRepository> mUserRepositoryProvider, Provider<DrmInfo> drmInfoProvider,
      Provider<BaseRepositoryKT> mBaseRepositoryKTProvider, Provider<TimeUtil> timeUtilProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<BaseRepository> baseRepositoryProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<EpgScreenFactory> mEpgScreenFactoryProvider,
      Provider<VodEntryScreenFactory> mVodEntryScreenFactoryProvider,
      Provider<VodEntriesScreenFactory> mVodEntriesScreenFactoryProvider,
      Provider<VideoScreenFactory> mVideoScreenFactoryProvider,
      Provider<VodShoppingItemsScreenFactory> mVodShoppingItemsScreenFactoryProvider,
      Provider<VodShoppingItemScreenFactory> mVodShoppingItemScreenFactoryProvider,
      Provider<VodAllCategoriesScreenFactory> mVodAllCategoriesScreenFactoryProvider,
      Provider<WebViewDialogScreenFactory> mWebViewDialogScreenFactoryProvider,
      Provider<OrderStatusScreenFactory> mOrderStatusScreenFactoryProvider) {
    // Forwards all fifty-nine providers by position. For example, the fifth argument,
    // mCloseVodCategoryDrawerTaskProvider, must meet the fifth constructor parameter. Otherwise a
    // different ScheduledTask ends up in mCloseVodCategoryDrawerTask with no compile error.
    return new MainActivity_MembersInjector(mApiProvider, mApiWrapperProvider, mVodRepositoryProvider, mStreamTypeInfoProvider, mCloseVodCategoryDrawerTaskProvider, mCloseDrawersTaskProvider, mMobileDataWarningTaskProvider, mRefreshToolbarTitleTaskProvider, mDelayedForceFullscreenTaskProvider, mResourcesProvider, mBusProvider, mNetInfoProvider, mAccountPreferencesProvider, mAppPreferencesProvider, mSharedPreferencesProvider, preferenceUtil2Provider, mAccountManagerUtilProvider, mSecurityProvider, mColorProvider, mCpuUsageTrackerProvider, mHwResourcesInfoFormatterProvider, mHwInfoProvider, mHwMonitorTaskProvider, mPinLockUtilProvider, mToastFactoryProvider, mCapabilitiesInfoUtilProvider, mDeviceTypeUtilProvider, mMobileDataTimerProvider, mUiConstantsProvider, mRestartWrapperProvider, mChromecastHandlerProvider, mCollectorApiProvider, mDeviceReportSensorProvider, mConfigUtilProvider, mCollectorPreferencesProvider, collectorPlaybackUtilProvider, mNetworkAvailabilityCheckTaskProvider, mWebPageOpenUiHelperProvider, mScreenManagerProvider, mMenuManagerProvider, viewModelFactoryProvider, mStyledResourceProvider, mMessageHandlerProvider, mUserRepositoryProvider, drmInfoProvider, mBaseRepositoryKTProvider, timeUtilProvider, timeInfoProvider, baseRepositoryProvider, playableFactoryProvider, mEpgScreenFactoryProvider, mVodEntryScreenFactoryProvider, mVodEntriesScreenFactoryProvider, mVideoScreenFactoryProvider, mVodShoppingItemsScreenFactoryProvider, mVodShoppingItemScreenFactoryProvider, mVodAllCategoriesScreenFactoryProvider, mWebViewDialogScreenFactoryProvider, mOrderStatusScreenFactoryProvider);
  }

  /**
   * Sets all fifty-nine fields on the given activity, one provider at a time. On each line Java
   * evaluates provider.get() before the static setter runs, so the sequence is get, store, get,
   * store. If a get() throws, the exception propagates at once. Fields from earlier lines stay
   * set, later ones keep their prior values (null on a fresh activity), and nothing is rolled
   * back. A null instance fails inside the first setter, but only after mApiProvider.get() has
   * already run. Calling this twice on one activity overwrites every field with whatever the
   * providers return the second time.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The order of these lines is the order in which providers are asked for values. A provider
    // whose get() is slow, has side effects or fails therefore affects everything below it.
    injectMApi(instance, mApiProvider.get());
    injectMApiWrapper(instance, mApiWrapperProvider.get());
    injectMVodRepository(instance, mVodRepositoryProvider.get());
    injectMStreamTypeInfo(instance, mStreamTypeInfoProvider.get());
    // Five consecutive ScheduledTask slots, each pulling from its own provider. Even though they
    // share a type, each can hand back a different task object here.
    injectMCloseVodCategoryDrawerTask(instance, mCloseVodCategoryDrawerTaskProvider.get());
    injectMCloseDrawersTask(instance, mCloseDrawersTaskProvider.get());
    injectMMobileDataWarningTask(instance, mMobileDataWarningTaskProvider.get());
    injectMRefreshToolbarTitleTask(instance, mRefreshToolbarTitleTaskProvider.get());
    injectMDelayedForceFullscreenTask(instance, mDelayedForceFullscreenTaskProvider.get());
    // Both platform-typed values, Resources and later SharedPreferences, are taken from providers
    // like everything else. Their presence here does not mean the activity stops using its own
    // framework accessors.
    injectMResources(instance, mResourcesProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMNetInfo(instance, mNetInfoProvider.get());
    injectMAccountPreferences(instance, mAccountPreferencesProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    injectMAccountManagerUtil(instance, mAccountManagerUtilProvider.get());
    injectMSecurity(instance, mSecurityProvider.get());
    injectMColorProvider(instance, mColorProvider.get());
    injectMCpuUsageTracker(instance, mCpuUsageTrackerProvider.get());
    injectMHwResourcesInfoFormatter(instance, mHwResourcesInfoFormatterProvider.get());
    injectMHwInfo(instance, mHwInfoProvider.get());
    // The hardware-monitor task is fetched right after mHwInfo and before the pin-lock utility,
    // following declaration order rather than grouping by type.
    injectMHwMonitorTask(instance, mHwMonitorTaskProvider.get());
    injectMPinLockUtil(instance, mPinLockUtilProvider.get());
    injectMToastFactory(instance, mToastFactoryProvider.get());
    injectMCapabilitiesInfoUtil(instance, mCapabilitiesInfoUtilProvider.get());
    injectMDeviceTypeUtil(instance, mDeviceTypeUtilProvider.get());
    // Calls get() on whatever provider arrived in the mobile-data timer slot. The
    // "mobileDataTimer" qualifier mattered only when that provider was chosen for the slot.
    injectMMobileDataTimer(instance, mMobileDataTimerProvider.get());
    injectMUiConstantsProvider(instance, mUiConstantsProvider.get());
    injectMRestartWrapper(instance, mRestartWrapperProvider.get());
    injectMChromecastHandler(instance, mChromecastHandlerProvider.get());
    injectMCollectorApi(instance, mCollectorApiProvider.get());
    injectMDeviceReportSensor(instance, mDeviceReportSensorProvider.get());
    injectMConfigUtil(instance, mConfigUtilProvider.get());
    injectMCollectorPreferences(instance, mCollectorPreferencesProvider.get());
    injectCollectorPlaybackUtil(instance, collectorPlaybackUtilProvider.get());
    // Last of the seven ScheduledTask fetches. If an earlier get() threw, this task field is never
    // written.
    injectMNetworkAvailabilityCheckTask(instance, mNetworkAvailabilityCheckTaskProvider.get());
    injectMWebPageOpenUiHelper(instance, mWebPageOpenUiHelperProvider.get());
    injectMScreenManager(instance, mScreenManagerProvider.get());
    injectMMenuManager(instance, mMenuManagerProvider.get());
    // The ViewModelProvider.Factory is stored like any other field; no view model is created
    // during injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Same pattern as the timer: the "activity" qualifier picked this provider when the injector
    // was built, and here it is simply queried.
    injectMStyledResourceProvider(instance, mStyledResourceProvider.get());
    injectMMessageHandler(instance, mMessageHandlerProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    // drmInfo, timeUtil, timeInfo, baseRepository and playableFactory use fields without the m
    // prefix. The setter names follow the field names exactly, so injectDrmInfo writes drmInfo and
    // injectMBaseRepositoryKT writes mBaseRepositoryKT.
    injectDrmInfo(instance, drmInfoProvider.get());
    injectMBaseRepositoryKT(instance, mBaseRepositoryKTProvider.get());
    injectTimeUtil(instance, timeUtilProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectBaseRepository(instance, baseRepositoryProvider.get());
    injectPlayableFactory(instance, playableFactoryProvider.get());
    // The nine screen factories come last. If injection stops partway through, these are the
    // fields most likely to be left unset.
    injectMEpgScreenFactory(instance, mEpgScreenFactoryProvider.get());
    injectMVodEntryScreenFactory(instance, mVodEntryScreenFactoryProvider.get());
    injectMVodEntriesScreenFactory(instance, mVodEntriesScreenFactoryProvider.get());
    injectMVideoScreenFactory(instance, mVideoScreenFactoryProvider.get());
    injectMVodShoppingItemsScreenFactory(instance, mVodShoppingItemsScreenFactoryProvider.get());
    injectMVodShoppingItemScreenFactory(instance, mVodShoppingItemScreenFactoryProvider.get());
    injectMVodAllCategoriesScreenFactory(instance, mVodAllCategoriesScreenFactoryProvider.get());
    injectMWebViewDialogScreenFactory(instance, mWebViewDialogScreenFactoryProvider.get());
    // When this returns normally, every field has been written once with the current get() result.
    // No result is checked, so a provider that returns null leaves a null field without complaint.
    injectMOrderStatusScreenFactory(instance, mOrderStatusScreenFactoryProvider.get());
  }

  /**
   * Each static setter writes directly to a field of MainActivity from another class. This
   * compiles only because those fields are not private and this class sits in the same package.
   * Making any of them private breaks the matching setter. The setters store whatever they are
   * given, null included, and overwrite any earlier value.
   */
  public static void injectMApi(MainActivity instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  /**
   * Can be called on its own, for example to swap in a replacement ApiWrapper on an activity,
   * without touching any other field.
   */
  public static void injectMApiWrapper(MainActivity instance, ApiWrapper mApiWrapper) {
    instance.mApiWrapper = mApiWrapper;
  }

  public static void injectMVodRepository(MainActivity instance, VodRepository mVodRepository) {
    instance.mVodRepository = mVodRepository;
  }

  public static void injectMStreamTypeInfo(MainActivity instance, StreamTypeInfo mStreamTypeInfo) {
    instance.mStreamTypeInfo = mStreamTypeInfo;
  }

  /**
   * One of seven ScheduledTask setters. They share a parameter type, so calling the wrong one
   * compiles and silently fills the wrong field.
   */
  public static void injectMCloseVodCategoryDrawerTask(MainActivity instance,
      ScheduledTask mCloseVodCategoryDrawerTask) {
    instance.mCloseVodCategoryDrawerTask = mCloseVodCategoryDrawerTask;
  }

  /**
   * Writes only mCloseDrawersTask; mCloseVodCategoryDrawerTask is a separate field with its own
   * setter.
   */
  public static void injectMCloseDrawersTask(MainActivity instance, ScheduledTask mCloseDrawersTask) {
    instance.mCloseDrawersTask = mCloseDrawersTask;
  }

  public static void injectMMobileDataWarningTask(MainActivity instance,
      ScheduledTask mMobileDataWarningTask) {
    instance.mMobileDataWarningTask = mMobileDataWarningTask;
  }

  public static void injectMRefreshToolbarTitleTask(MainActivity instance,
      ScheduledTask mRefreshToolbarTitleTask) {
    instance.mRefreshToolbarTitleTask = mRefreshToolbarTitleTask;
  }

  /**
   * Writes only mDelayedForceFullscreenTask; it has no effect on any of the other six
   * ScheduledTask fields.
   */
  public static void injectMDelayedForceFullscreenTask(MainActivity instance,
      ScheduledTask mDelayedForceFullscreenTask) {
    instance.mDelayedForceFullscreenTask = mDelayedForceFullscreenTask;
  }

  public static void injectMResources(MainActivity instance, Resources mResources) {
    instance.mResources = mResources;
  }

  /**
   * Stores the MainThreadBus object only; no register or unregister call on the bus happens here.
   */
  public static void injectMBus(MainActivity instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMNetInfo(MainActivity instance, NetInfo mNetInfo) {
    instance.mNetInfo = mNetInfo;
  }

  public static void injectMAccountPreferences(MainActivity instance,
      AccountPreferences mAccountPreferences) {
    instance.mAccountPreferences = mAccountPreferences;
  }

  public static void injectMAppPreferences(MainActivity instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  /**
   * Stores the preferences object itself; no read or write on the preferences happens during
   * injection.
   */
  public static void injectMSharedPreferences(MainActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectPreferenceUtil2(MainActivity instance, PreferenceUtil2 preferenceUtil2) {
    instance.preferenceUtil2 = preferenceUtil2;
  }

  public static void injectMAccountManagerUtil(MainActivity instance,
      AccountManagerUtil mAccountManagerUtil) {
    instance.mAccountManagerUtil = mAccountManagerUtil;
  }

  public static void injectMSecurity(MainActivity instance, Security mSecurity) {
    instance.mSecurity = mSecurity;
  }

  /**
   * The parameter is the ColorProvider value, unlike the injector's own mColorProvider field,
   * which holds a Provider of it.
   */
  public static void injectMColorProvider(MainActivity instance, ColorProvider mColorProvider) {
    instance.mColorProvider = mColorProvider;
  }

  public static void injectMCpuUsageTracker(MainActivity instance,
      CpuUsageTracker mCpuUsageTracker) {
    instance.mCpuUsageTracker = mCpuUsageTracker;
  }

  public static void injectMHwResourcesInfoFormatter(MainActivity instance,
      HwResourcesInfoFormatter mHwResourcesInfoFormatter) {
    instance.mHwResourcesInfoFormatter = mHwResourcesInfoFormatter;
  }

  public static void injectMHwInfo(MainActivity instance, HwInfo mHwInfo) {
    instance.mHwInfo = mHwInfo;
  }

  /**
   * The seventh ScheduledTask setter, separate from the first five by position, with the same risk
   * of mix-ups in direct calls.
   */
  public static void injectMHwMonitorTask(MainActivity instance, ScheduledTask mHwMonitorTask) {
    instance.mHwMonitorTask = mHwMonitorTask;
  }

  public static void injectMPinLockUtil(MainActivity instance, PinLockUtil mPinLockUtil) {
    instance.mPinLockUtil = mPinLockUtil;
  }

  public static void injectMToastFactory(MainActivity instance, ToastFactory mToastFactory) {
    instance.mToastFactory = mToastFactory;
  }

  public static void injectMCapabilitiesInfoUtil(MainActivity instance,
      CapabilitiesInfoUtil mCapabilitiesInfoUtil) {
    instance.mCapabilitiesInfoUtil = mCapabilitiesInfoUtil;
  }

  public static void injectMDeviceTypeUtil(MainActivity instance, DeviceTypeUtil mDeviceTypeUtil) {
    instance.mDeviceTypeUtil = mDeviceTypeUtil;
  }

  /**
   * The qualifier sits on the setter so the framework can tell which SimpleRepeatedTimer binding
   * fills this field. Nothing in this class reads the annotation, and a direct call accepts any
   * SimpleRepeatedTimer.
   */
  @Named("mobileDataTimer")
  public static void injectMMobileDataTimer(MainActivity instance,
      SimpleRepeatedTimer mMobileDataTimer) {
    instance.mMobileDataTimer = mMobileDataTimer;
  }

  /**
   * As with the color provider, the parameter is a UiConstantsProvider object, not a javax.inject
   * Provider.
   */
  public static void injectMUiConstantsProvider(MainActivity instance,
      UiConstantsProvider mUiConstantsProvider) {
    instance.mUiConstantsProvider = mUiConstantsProvider;
  }

  public static void injectMRestartWrapper(MainActivity instance, RestartWrapper mRestartWrapper) {
    instance.mRestartWrapper = mRestartWrapper;
  }

  public static void injectMChromecastHandler(MainActivity instance,
      ChromecastHandler mChromecastHandler) {
    instance.mChromecastHandler = mChromecastHandler;
  }

  public static void injectMCollectorApi(MainActivity instance, CollectorApi mCollectorApi) {
    instance.mCollectorApi = mCollectorApi;
  }

  public static void injectMDeviceReportSensor(MainActivity instance,
      DeviceReportSensor mDeviceReportSensor) {
    instance.mDeviceReportSensor = mDeviceReportSensor;
  }

  public static void injectMConfigUtil(MainActivity instance, ConfigUtil mConfigUtil) {
    instance.mConfigUtil = mConfigUtil;
  }

  public static void injectMCollectorPreferences(MainActivity instance,
      CollectorPreferences mCollectorPreferences) {
    instance.mCollectorPreferences = mCollectorPreferences;
  }

  public static void injectCollectorPlaybackUtil(MainActivity instance,
      CollectorPlaybackUtil collectorPlaybackUtil) {
    instance.collectorPlaybackUtil = collectorPlaybackUtil;
  }

  /**
   * Another ScheduledTask setter; see the note on injectMCloseVodCategoryDrawerTask about
   * same-typed parameters.
   */
  public static void injectMNetworkAvailabilityCheckTask(MainActivity instance,
      ScheduledTask mNetworkAvailabilityCheckTask) {
    instance.mNetworkAvailabilityCheckTask = mNetworkAvailabilityCheckTask;
  }

  public static void injectMWebPageOpenUiHelper(MainActivity instance,
      WebPageOpenUiHelper mWebPageOpenUiHelper) {
    instance.mWebPageOpenUiHelper = mWebPageOpenUiHelper;
  }

  public static void injectMScreenManager(MainActivity instance,
      MainActivityScreenManager mScreenManager) {
    instance.mScreenManager = mScreenManager;
  }

  public static void injectMMenuManager(MainActivity instance,
      MainActivityMenuManager mMenuManager) {
    instance.mMenuManager = mMenuManager;
  }

  /**
   * Stores the factory only; ViewModelProvider instances that use it are built later by the
   * activity, not here.
   */
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The "activity" qualifier records which StyledResourceProvider binding fills this field. As
   * with the timer, a direct call is not restricted by it.
   */
  @Named("activity")
  public static void injectMStyledResourceProvider(MainActivity instance,
      StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectMMessageHandler(MainActivity instance,
      MessageHandler mMessageHandler) {
    instance.mMessageHandler = mMessageHandler;
  }

  public static void injectMUserRepository(MainActivity instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectDrmInfo(MainActivity instance, DrmInfo drmInfo) {
    instance.drmInfo = drmInfo;
  }

  /**
   * Sets the BaseRepositoryKT field and leaves the separate baseRepository field untouched.
   */
  public static void injectMBaseRepositoryKT(MainActivity instance,
      BaseRepositoryKT mBaseRepositoryKT) {
    instance.mBaseRepositoryKT = mBaseRepositoryKT;
  }

  public static void injectTimeUtil(MainActivity instance, TimeUtil timeUtil) {
    instance.timeUtil = timeUtil;
  }

  public static void injectTimeInfo(MainActivity instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  /**
   * Distinct from mBaseRepositoryKT: the two have different types and providers, and setting one
   * never affects the other.
   */
  public static void injectBaseRepository(MainActivity instance, BaseRepository baseRepository) {
    instance.baseRepository = baseRepository;
  }

  public static void injectPlayableFactory(MainActivity instance, PlayableFactory playableFactory) {
    instance.playableFactory = playableFactory;
  }

  /**
   * The nine screen-factory setters share this shape: one field each, no cross-checks, callable in
   * any order when used directly.
   */
  public static void injectMEpgScreenFactory(MainActivity instance,
      EpgScreenFactory mEpgScreenFactory) {
    instance.mEpgScreenFactory = mEpgScreenFactory;
  }

  public static void injectMVodEntryScreenFactory(MainActivity instance,
      VodEntryScreenFactory mVodEntryScreenFactory) {
    instance.mVodEntryScreenFactory = mVodEntryScreenFactory;
  }

  public static void injectMVodEntriesScreenFactory(MainActivity instance,
      VodEntriesScreenFactory mVodEntriesScreenFactory) {
    instance.mVodEntriesScreenFactory = mVodEntriesScreenFactory;
  }

  public static void injectMVideoScreenFactory(MainActivity instance,
      VideoScreenFactory mVideoScreenFactory) {
    instance.mVideoScreenFactory = mVideoScreenFactory;
  }

  public static void injectMVodShoppingItemsScreenFactory(MainActivity instance,
      VodShoppingItemsScreenFactory mVodShoppingItemsScreenFactory) {
    instance.mVodShoppingItemsScreenFactory = mVodShoppingItemsScreenFactory;
  }

  public static void injectMVodShoppingItemScreenFactory(MainActivity instance,
      VodShoppingItemScreenFactory mVodShoppingItemScreenFactory) {
    instance.mVodShoppingItemScreenFactory = mVodShoppingItemScreenFactory;
  }

  public static void injectMVodAllCategoriesScreenFactory(MainActivity instance,
      VodAllCategoriesScreenFactory mVodAllCategoriesScreenFactory) {
    instance.mVodAllCategoriesScreenFactory = mVodAllCategoriesScreenFactory;
  }

  public static void injectMWebViewDialogScreenFactory(MainActivity instance,
      WebViewDialogScreenFactory mWebViewDialogScreenFactory) {
    instance.mWebViewDialogScreenFactory = mWebViewDialogScreenFactory;
  }

  /**
   * Last in injectMembers' order. Once this field is written there, every dependency slot of the
   * activity has been filled.
   */
  public static void injectMOrderStatusScreenFactory(MainActivity instance,
      OrderStatusScreenFactory mOrderStatusScreenFactory) {
    instance.mOrderStatusScreenFactory = mOrderStatusScreenFactory;
  }
}
