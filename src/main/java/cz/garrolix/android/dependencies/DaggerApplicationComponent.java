/*
 * Builds and holds the application's shared object graph, then hands those objects to activities,
 * fragments, the application, an authenticator, a receiver and a repository through field
 * injection. The Builder collects module instances. Only ApplicationModule is required; every
 * other module is created with its no-argument constructor. The constructor fills every Provider
 * field in two passes, initialize and then initialize2, and each field is assigned before any
 * later factory captures it. Two inner subcomponents are created anew on each
 * newActivitySubcomponent or newActivityNativeSubcomponent call; they read the outer providers
 * directly and add activity-bound ones. Providers wrapped in DoubleCheck or SingleCheck cache one
 * instance for the component's lifetime, while bare factories build a fresh object on every get().
 */
package cz.garrolix.android.dependencies;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.squareup.picasso.Picasso;

import cz.garrolix.android.BaseApplication;
import cz.garrolix.android.BaseApplication_CrashHandler_Factory;
import cz.garrolix.android.BaseApplication_MembersInjector;
import cz.garrolix.android.ChromecastHandler;
import cz.garrolix.android.ChromecastHandler_Factory;
import cz.garrolix.android.NetworkChangeReceiver;
import cz.garrolix.android.NetworkChangeReceiver_MembersInjector;
import cz.garrolix.android.OkHttpClientBuilderHelper;
import cz.garrolix.android.OkHttpClientBuilderHelper_Factory;
import cz.garrolix.android.activity.AboutActivity;
import cz.garrolix.android.activity.AboutActivity_MembersInjector;
import cz.garrolix.android.activity.ApiUrlActivity;
import cz.garrolix.android.activity.ApiUrlActivity_MembersInjector;
import cz.garrolix.android.activity.DebugActivity;
import cz.garrolix.android.activity.DebugActivity_MembersInjector;
import cz.garrolix.android.activity.EntryActivity;
import cz.garrolix.android.activity.EntryActivity_MembersInjector;
import cz.garrolix.android.activity.LoginActivity;
import cz.garrolix.android.activity.LoginActivity_MembersInjector;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.activity.MainActivityViewModel;
import cz.garrolix.android.activity.MainActivityViewModel_Factory;
import cz.garrolix.android.activity.MainActivity_MembersInjector;
import cz.garrolix.android.activity.OAuthLinkingActivity;
import cz.garrolix.android.activity.OAuthLinkingActivity_MembersInjector;
import cz.garrolix.android.activity.SettingsActivity;
import cz.garrolix.android.activity.SettingsActivity_MembersInjector;
import cz.garrolix.android.adapter.EpisodesAdapter;
import cz.garrolix.android.adapter.EpisodesAdapter_Factory;
import cz.garrolix.android.adapter.ProgramAdapter;
import cz.garrolix.android.adapter.ProgramAdapter_Factory;
import cz.garrolix.android.adapter.PvrAdapter;
import cz.garrolix.android.adapter.PvrAdapter_Factory;
import cz.garrolix.android.adapter.SearchAdapter;
import cz.garrolix.android.adapter.SearchAdapter_Factory;
import cz.garrolix.android.auth.StvAccountAuthenticator;
import cz.garrolix.android.auth.StvAccountAuthenticator_MembersInjector;
import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.CollectorApi_Factory;
import cz.garrolix.android.collector.reporter.AppWatchBuilder_Factory;
import cz.garrolix.android.collector.reporter.ConfigReporter;
import cz.garrolix.android.collector.reporter.DeviceReporter;
import cz.garrolix.android.collector.reporter.PlaybackEventToAppWatchConverter;
import cz.garrolix.android.collector.reporter.PlaybackEventToAppWatchConverter_Factory;
import cz.garrolix.android.collector.reporter.PlaybackReporter;
import cz.garrolix.android.collector.reporter.PlaybackReporter_Factory;
import cz.garrolix.android.collector.util.DeviceReportSensor;
import cz.garrolix.android.common.di.ViewModelFactory;
import cz.garrolix.android.common.di.ViewModelFactory_Factory;
import cz.garrolix.android.common.media.AudioLanguageProvider;
import cz.garrolix.android.common.media.CommonMediaModule;
import cz.garrolix.android.common.media.CommonMediaModule_ProvideBase64EncoderFactory;
import cz.garrolix.android.common.media.CommonMediaModule_ProvideChunkInfoCacheFactory;
import cz.garrolix.android.common.media.CommonMediaModule_ProvideDefaultBandwidthMeterFactory;
import cz.garrolix.android.common.media.CommonMediaModule_ProvideDefaultDataSourceFactoryFactory;
import cz.garrolix.android.common.media.CommonMediaModule_ProvideDefaultHttpDataSourceFactoryFactory;
import cz.garrolix.android.common.media.CommonMediaModule_ProvideDrmSchemeUuidFactory;
import cz.garrolix.android.common.media.CommonMediaModule_ProvideExoPlayerHandlerFactory;
import cz.garrolix.android.common.media.CommonMediaModule_ProvideFrameworkMediaDrmWrapperFactory;
import cz.garrolix.android.common.media.CommonMediaModule_ProvideOkHttpDataSourceFactoryFactory;
import cz.garrolix.android.common.media.CommonMediaModule_ProvideTrackSelectorFactory;
import cz.garrolix.android.common.media.CommonMediaModule_ProvideUrlEncoderFactory;
import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.common.media.DrmPlayerDecorator_AssistedFactory;
import cz.garrolix.android.common.media.DrmPlayerDecorator_AssistedFactory_Factory;
import cz.garrolix.android.common.media.MediaPlayer;
import cz.garrolix.android.common.media.PlayableConverter;
import cz.garrolix.android.common.media.PlayableConverter_Factory;
import cz.garrolix.android.common.media.SurfaceRenderViewProvider;
import cz.garrolix.android.common.media.controller.AudioFocusManager;
import cz.garrolix.android.common.media.controller.AudioFocusManager_Factory;
import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.media.controller.MediaController_Factory;
import cz.garrolix.android.common.media.controller.session.MediaSessionManager;
import cz.garrolix.android.common.media.controller.session.MediaSessionManager_Factory;
import cz.garrolix.android.common.media.exoplayer.DashHlsDataSourceFactoryProvider;
import cz.garrolix.android.common.media.exoplayer.DashHlsDataSourceFactoryProvider_Factory;
import cz.garrolix.android.common.media.exoplayer.DashMediaSourceFactory;
import cz.garrolix.android.common.media.exoplayer.DashMediaSourceFactory_Factory;
import cz.garrolix.android.common.media.exoplayer.DebugMediaSourceListener;
import cz.garrolix.android.common.media.exoplayer.DebugMediaSourceListener_Factory;
import cz.garrolix.android.common.media.exoplayer.ExoVideoController;
import cz.garrolix.android.common.media.exoplayer.ExoVideoController_Factory;
import cz.garrolix.android.common.media.exoplayer.ExtractorMediaSourceFactory;
import cz.garrolix.android.common.media.exoplayer.ExtractorMediaSourceFactory_Factory;
import cz.garrolix.android.common.media.exoplayer.HlsMediaSourceFactory;
import cz.garrolix.android.common.media.exoplayer.HlsMediaSourceFactory_Factory;
import cz.garrolix.android.common.media.exoplayer.MediaSourceFactory;
import cz.garrolix.android.common.media.exoplayer.MediaSourceFactory_Factory;
import cz.garrolix.android.common.media.loader.PlaybackLoader;
import cz.garrolix.android.common.media.loader.PlaybackLoader_Factory;
import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.common.media.model.PlayableFactory_Factory;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.time.TimeInfo_Factory;
import cz.garrolix.android.common.time.TimeUtil;
import cz.garrolix.android.common.time.TimeUtil_Factory;
import cz.garrolix.android.common.util.CommonAndroidModule;
import cz.garrolix.android.common.util.CommonAndroidModule_ProvideAccountManagerFactory;
import cz.garrolix.android.common.util.CommonAndroidModule_ProvideActivityManagerFactory;
import cz.garrolix.android.common.util.CommonAndroidModule_ProvideConnectivityManagerFactory;
import cz.garrolix.android.common.util.CommonAndroidModule_ProvideInputMethodManagerFactory;
import cz.garrolix.android.common.util.CommonAndroidModule_ProvidePackageManagerFactory;
import cz.garrolix.android.common.util.CommonAndroidModule_ProvidePackageNameFactory;
import cz.garrolix.android.common.util.CommonAndroidModule_ProvideSharedPreferencesFactory;
import cz.garrolix.android.common.util.CommonAndroidModule_ProvideWifiManagerFactory;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.common.util.PinInfo_Factory;
import cz.garrolix.android.common.util.PinUtil;
import cz.garrolix.android.common.util.PinUtil_Factory;
import cz.garrolix.android.common.util.Platform;
import cz.garrolix.android.common.util.Security_Factory;
import cz.garrolix.android.dependencies.modules.ActivityModule;
import cz.garrolix.android.dependencies.modules.ActivityModule_ProvideActivityFactory;
import cz.garrolix.android.dependencies.modules.ActivityModule_ProvideActivityStyledResourceProviderFactory;
import cz.garrolix.android.dependencies.modules.ActivityModule_ProvideFragmentManagerFactory;
import cz.garrolix.android.dependencies.modules.ActivityModule_ProvideLayoutInflaterFactory;
import cz.garrolix.android.dependencies.modules.ActivityModule_ProvideMainActivityViewModelFactory;
import cz.garrolix.android.dependencies.modules.ActivityNativeModule;
import cz.garrolix.android.dependencies.modules.ActivityNativeModule_ProvideActivityFactory;
import cz.garrolix.android.dependencies.modules.ActivityNativeModule_ProvideActivityStyledResourceProviderFactory;
import cz.garrolix.android.dependencies.modules.ActivityNativeModule_ProvideLayoutInflaterFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideCacheDirFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideCastContextFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideContextFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideHttpCacheDirFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideOkHttpClientFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvidePicassoCacheDirFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvidePicassoCacheFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvidePicassoFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideResourcesFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideUncaughtExceptionHandlerFactory;
import cz.garrolix.android.dependencies.modules.ApiModule;
import cz.garrolix.android.dependencies.modules.ApiModule_ProvideApiCallsFactory;
import cz.garrolix.android.dependencies.modules.ApplicationModule;
import cz.garrolix.android.dependencies.modules.ApplicationModule_ProvideMainThreadBusFactory;
import cz.garrolix.android.dependencies.modules.ApplicationModule_ProvidesApplicationFactory;
import cz.garrolix.android.dependencies.modules.ConfigInfoModule;
import cz.garrolix.android.dependencies.modules.ConfigInfoModule_IsDebugModeEnabledFactory;
import cz.garrolix.android.dependencies.modules.ConfigModule;
import cz.garrolix.android.dependencies.modules.ConfigModule_ProvideChannelLimitFactory;
import cz.garrolix.android.dependencies.modules.ConfigModule_ProvideDisableRecommendationsFactory;
import cz.garrolix.android.dependencies.modules.ConfigModule_ProvideHomeScreenEnabledFactory;
import cz.garrolix.android.dependencies.modules.NetInfoModule;
import cz.garrolix.android.dependencies.modules.NetInfoModule_ProvideNetInfoFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideAudioLanguageProviderFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideChromecastPlayerCapabilitiesFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideChromecastPlayerInfoProviderFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideDevicePlayerCapabilitiesFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideDrmSessionManagerWrapperFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideMediaCodecListProviderFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideMediaPlayerFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideProgressivePlayerFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideSimpleExoPlayerFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideSurfaceRenderViewProviderFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule;
import cz.garrolix.android.dependencies.modules.PreferencesModule_IsDebugModeEnabledFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule_ProvideApiUrlFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule_ProvideAudioLanguageFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule_ProvideCapabilitiesFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule_ProvideCollectorPlaybackTimeoutPeriodSFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule_ProvideDeviceTypeFromUtilsFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule_ProvideDisplayVideoInfoFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule_ProvideIsChromecastActiveFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule_ProvidePlatformFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule_ProvideStreamQualityFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule_ProvideUseUnsafeDataSourceFactoryFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule_ProvideUsesTsOverrunFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideAccountTypeFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideAllCategoriesStringFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideBackArrowDrawableFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideFreeUpRecordingSpaceStringFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideH265EnabledKeyStringFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideMainActivityFragmentContainerIdFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideMobileDataWarningsKeyStringFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvidePlayStringFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideScreenOrientationKeyStringFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideWebPageOpenUiHelperErrorStrIdFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideWillBeRecordedStringFactory;
import cz.garrolix.android.dependencies.modules.ScreenModule;
import cz.garrolix.android.dependencies.modules.ScreenModule_ProvideHomeScreenFactory;
import cz.garrolix.android.dependencies.modules.UtilitiesModule;
import cz.garrolix.android.dependencies.modules.UtilitiesModule_ProvideHwInfoFactory;
import cz.garrolix.android.dependencies.modules.UtilitiesModule_ProvideMobileDataTimerFactory;
import cz.garrolix.android.dependencies.modules.UtilitiesModule_ProvideRestartWrapperFactory;
import cz.garrolix.android.dependencies.modules.UtilitiesModule_ProvideSecurityFactory;
import cz.garrolix.android.drm.Base64Encoder;
import cz.garrolix.android.drm.ChromecastLicenseUrlBuilder;
import cz.garrolix.android.drm.ChromecastLicenseUrlBuilder_Factory;
import cz.garrolix.android.drm.DrmInfo;
import cz.garrolix.android.drm.DrmInfo_Factory;
import cz.garrolix.android.drm.DrmUrlUtil;
import cz.garrolix.android.drm.DrmUrlUtil_Factory;
import cz.garrolix.android.drm.HttpPostUtil;
import cz.garrolix.android.drm.HttpPostUtil_Factory;
import cz.garrolix.android.drm.StringTemplateEvaluator;
import cz.garrolix.android.drm.StringTemplateEvaluator_Factory;
import cz.garrolix.android.drm.UrlEncoder;
import cz.garrolix.android.exoplayer.drm.DrmSessionManagerWrapper;
import cz.garrolix.android.exoplayer.drm.FrameworkMediaDrmWrapper;
import cz.garrolix.android.exoplayer.drm.VariableLicenseUrlHttpMediaDrmCallback;
import cz.garrolix.android.exoplayer.drm.VariableLicenseUrlHttpMediaDrmCallback_Factory;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.flavor.FlavorCustomizations_Factory;
import cz.garrolix.android.formatsupport.FormatSupport;
import cz.garrolix.android.formatsupport.FormatSupport_Factory;
import cz.garrolix.android.formatsupport.H264FormatSupport;
import cz.garrolix.android.formatsupport.H264FormatSupport_Factory;
import cz.garrolix.android.formatsupport.H265FormatSupport;
import cz.garrolix.android.formatsupport.H265FormatSupport_Factory;
import cz.garrolix.android.formatsupport.MediaCodecListProvider;
import cz.garrolix.android.fragment.ActivateVoucherFragment;
import cz.garrolix.android.fragment.ActivateVoucherFragment_MembersInjector;
import cz.garrolix.android.fragment.ActivateVoucherViewModel;
import cz.garrolix.android.fragment.ActivateVoucherViewModel_Factory;
import cz.garrolix.android.fragment.ApiDialogFragment;
import cz.garrolix.android.fragment.ApiDialogFragment_MembersInjector;
import cz.garrolix.android.fragment.ChannelsDrawerFragment;
import cz.garrolix.android.fragment.ChannelsDrawerFragment_MembersInjector;
import cz.garrolix.android.fragment.ConfirmUnpairDialogFragment;
import cz.garrolix.android.fragment.ConfirmUnpairDialogFragment_MembersInjector;
import cz.garrolix.android.fragment.CrashDialogFragment;
import cz.garrolix.android.fragment.CrashDialogFragment_MembersInjector;
import cz.garrolix.android.fragment.EpisodesDrawerFragment;
import cz.garrolix.android.fragment.EpisodesDrawerFragment_MembersInjector;
import cz.garrolix.android.fragment.LoginFragment;
import cz.garrolix.android.fragment.LoginFragment_MembersInjector;
import cz.garrolix.android.fragment.MobileDataDialogFragment;
import cz.garrolix.android.fragment.MobileDataDialogFragment_MembersInjector;
import cz.garrolix.android.fragment.NewEpgFragment;
import cz.garrolix.android.fragment.NewEpgFragment_MembersInjector;
import cz.garrolix.android.fragment.NotAllowedDialogFragment;
import cz.garrolix.android.fragment.NotAllowedDialogFragment_MembersInjector;
import cz.garrolix.android.fragment.PinDialogFragment;
import cz.garrolix.android.fragment.PinDialogFragment_MembersInjector;
import cz.garrolix.android.fragment.ProgramDialogFragment;
import cz.garrolix.android.fragment.ProgramDialogFragment_MembersInjector;
import cz.garrolix.android.fragment.ProgramsDrawerFragment;
import cz.garrolix.android.fragment.ProgramsDrawerFragment_MembersInjector;
import cz.garrolix.android.fragment.SettingsFragment;
import cz.garrolix.android.fragment.SettingsFragment_MembersInjector;
import cz.garrolix.android.fragment.ShareDialogFragment;
import cz.garrolix.android.fragment.ShareDialogFragment_MembersInjector;
import cz.garrolix.android.fragment.VoucherActivatedFragment;
import cz.garrolix.android.fragment.VoucherActivatedFragment_MembersInjector;
import cz.garrolix.android.media.PlayableLiveDataProviderImpl;
import cz.garrolix.android.media.PlayableLiveDataProviderImpl_Factory;
import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.mobile.core.account.AccountManagerUtil_Factory;
import cz.garrolix.android.mobile.core.account.AccountRetriever;
import cz.garrolix.android.mobile.core.account.AccountRetriever_Factory;
import cz.garrolix.android.mobile.core.entity.SessionData;
import cz.garrolix.android.mobile.core.entity.SessionData_Factory;
import cz.garrolix.android.mobile.core.repository.BaseRepositoryKT;
import cz.garrolix.android.mobile.core.repository.BaseRepositoryKT_Factory;
import cz.garrolix.android.mobile.core.repository.ShoppingRepository;
import cz.garrolix.android.mobile.core.repository.ShoppingRepository_Factory;
import cz.garrolix.android.mobile.core.screens.WebViewPresenter;
import cz.garrolix.android.mobile.core.screens.WebViewPresenter_Factory;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.mobile.core.util.RestartWrapperImpl;
import cz.garrolix.android.mobile.core.util.RestartWrapperImpl_Factory;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider_Factory;
import cz.garrolix.android.mobile.core.util.WebServiceUrlUtil;
import cz.garrolix.android.mobile.core.util.WebServiceUrlUtil_Factory;
import cz.garrolix.android.mobile.media.player.ChromecastPlayer;
import cz.garrolix.android.mobile.media.player.ChromecastPlayer_Factory;
import cz.garrolix.android.mobile.media.player.MeasureHelper_Factory;
import cz.garrolix.android.mobile.media.player.PlayerCapabilities;
import cz.garrolix.android.mobile.media.player.PlayerInfoProvider;
import cz.garrolix.android.mobile.media.player.ProgressivePlayer;
import cz.garrolix.android.mobile.media.player.StreamTypeInfo;
import cz.garrolix.android.mobile.media.player.StreamTypeInfo_Factory;
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView;
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView_Factory;
import cz.garrolix.android.mobile.vod.screens.all_categories_entries.VodAllCategoriesEntriesPresenter;
import cz.garrolix.android.mobile.vod.screens.all_categories_entries.VodAllCategoriesEntriesPresenter_Factory;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemChannelsTabPresenter;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemChannelsTabPresenter_Factory;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemPresenter;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemPresenter_Factory;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemsPresenter;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemsPresenter_Factory;
import cz.garrolix.android.mobile.vod.util.Validator;
import cz.garrolix.android.mobile.vod.util.Validator_Factory;
import cz.garrolix.android.mobile.vod.viewmodels.VodEntriesViewModel;
import cz.garrolix.android.mobile.vod.viewmodels.VodEntriesViewModel_Factory;
import cz.garrolix.android.mobile.vod.viewmodels.VodEntryViewModel;
import cz.garrolix.android.mobile.vod.viewmodels.VodEntryViewModel_Factory;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.preferences.AccountPreferences_Factory;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.AppPreferences_Factory;
import cz.garrolix.android.preferences.CollectorPreferences;
import cz.garrolix.android.preferences.PreferenceUtil2;
import cz.garrolix.android.preferences.PreferenceUtil2_Factory;
import cz.garrolix.android.repository.ChannelRepository;
import cz.garrolix.android.repository.ChannelRepository_Factory;
import cz.garrolix.android.repository.HomeScreenRepository;
import cz.garrolix.android.repository.HomeScreenRepository_Factory;
import cz.garrolix.android.repository.IpChannelRepository;
import cz.garrolix.android.repository.IpChannelRepository_Factory;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.android.repository.LoginRepository_Factory;
import cz.garrolix.android.repository.LoginRepository_MembersInjector;
import cz.garrolix.android.repository.MiscRepository;
import cz.garrolix.android.repository.MiscRepository_Factory;
import cz.garrolix.android.repository.TimedDataRepository;
import cz.garrolix.android.repository.TimedDataRepository_Factory;
import cz.garrolix.android.repository.TsRepository;
import cz.garrolix.android.repository.TsRepository_Factory;
import cz.garrolix.android.repository.UserRepository;
import cz.garrolix.android.repository.UserRepository_Factory;
import cz.garrolix.android.repository.VodRepository;
import cz.garrolix.android.repository.VodRepository_Factory;
import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.android.repository.base.BaseRepository_Factory;
import cz.garrolix.android.resourceinfo.CpuUsageReader;
import cz.garrolix.android.resourceinfo.CpuUsageReader_Factory;
import cz.garrolix.android.resourceinfo.CpuUsageTracker;
import cz.garrolix.android.resourceinfo.HwInfo;
import cz.garrolix.android.resourceinfo.TemperatureReader;
import cz.garrolix.android.resourceinfo.TemperatureReader_Factory;
import cz.garrolix.android.screenmanager.MainActivityMenuManager;
import cz.garrolix.android.screenmanager.MainActivityMenuManager_Factory;
import cz.garrolix.android.screenmanager.MainActivityScreenManager;
import cz.garrolix.android.screenmanager.MainActivityScreenManager_Factory;
import cz.garrolix.android.screenmanager.screens.EpgScreenFactory;
import cz.garrolix.android.screenmanager.screens.HomeScreen;
import cz.garrolix.android.screenmanager.screens.HomeScreenFactory;
import cz.garrolix.android.screenmanager.screens.HomeScreenFactory_Factory;
import cz.garrolix.android.screenmanager.screens.OrderStatusScreenFactory;
import cz.garrolix.android.screenmanager.screens.VideoScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodAllCategoriesScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodEntriesScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodEntryScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodShoppingItemScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodShoppingItemsScreenFactory;
import cz.garrolix.android.screenmanager.screens.WebViewDialogScreenFactory;
import cz.garrolix.android.screens.home.HomeScreenFragment;
import cz.garrolix.android.screens.home.HomeScreenFragment_MembersInjector;
import cz.garrolix.android.screens.home.HomeScreenSectionAdapter;
import cz.garrolix.android.screens.home.HomeScreenSectionAdapter_Factory;
import cz.garrolix.android.screens.home.HomeScreenViewModel;
import cz.garrolix.android.screens.home.HomeScreenViewModel_Factory;
import cz.garrolix.android.screens.home.adapter.ChannelCardAdapter_Factory;
import cz.garrolix.android.screens.home.adapter.PartnerLogoAdapter_Factory;
import cz.garrolix.android.screens.home.adapter.ProgramCardAdapter_Factory;
import cz.garrolix.android.screens.video.SubtitleConfigurationManager;
import cz.garrolix.android.screens.video.SubtitleConfigurationManager_Factory;
import cz.garrolix.android.screens.video.SubtitlesFragment;
import cz.garrolix.android.screens.video.SubtitlesFragment_MembersInjector;
import cz.garrolix.android.screens.video.VideoFragment;
import cz.garrolix.android.screens.video.VideoFragment_MembersInjector;
import cz.garrolix.android.screens.video.VideoViewModel;
import cz.garrolix.android.screens.video.VideoViewModel_Factory;
import cz.garrolix.android.screens.vod.shopping.OrderCompleteViewModel;
import cz.garrolix.android.screens.vod.shopping.OrderCompleteViewModel_Factory;
import cz.garrolix.android.screens.vod.shopping.OrderStatusFragment;
import cz.garrolix.android.screens.vod.shopping.OrderStatusFragment_MembersInjector;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemChannelAdapter;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemChannelAdapter_Factory;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemChannelsTabFragment;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemChannelsTabFragment_MembersInjector;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemFragment;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemFragment_MembersInjector;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemsAdapter;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemsAdapter_Factory;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemsFragment;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemsFragment_MembersInjector;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesAdapter;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesAdapter_Factory;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesFragment;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesFragment_MembersInjector;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodCategoryTextListAdapter;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodCategoryTextListAdapter_Factory;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter_Factory;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment_MembersInjector;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFABAdapter;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFABAdapter_Factory;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFragment;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFragment_MembersInjector;
import cz.garrolix.android.screens.webView.WebViewDialogFragment;
import cz.garrolix.android.screens.webView.WebViewDialogFragment_MembersInjector;
import cz.garrolix.android.seekbarpreview.v2.PreviewManager;
import cz.garrolix.android.seekbarpreview.v2.PreviewManager_Factory;
import cz.garrolix.android.ui.PlayerControlsFragment;
import cz.garrolix.android.ui.PlayerControlsFragment_MembersInjector;
import cz.garrolix.android.ui.PlayerControlsViewModel;
import cz.garrolix.android.ui.PlayerControlsViewModel_Factory;
import cz.garrolix.android.util.ApiWrapper;
import cz.garrolix.android.util.ApiWrapper_Factory;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.util.AppVersionUtil_Factory;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.CapabilitiesInfoUtil_Factory;
import cz.garrolix.android.util.CollectorPlaybackUtil;
import cz.garrolix.android.util.CollectorPlaybackUtil_Factory;
import cz.garrolix.android.util.ConfigUtil;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.util.DeviceTypeUtil_Factory;
import cz.garrolix.android.util.HwResourcesInfoFormatter;
import cz.garrolix.android.util.HwResourcesInfoFormatter_Factory;
import cz.garrolix.android.util.LongClickListener;
import cz.garrolix.android.util.LongClickListener_Factory;
import cz.garrolix.android.util.MessageHandler;
import cz.garrolix.android.util.PinLockUtil;
import cz.garrolix.android.util.PinLockUtil_Factory;
import cz.garrolix.android.util.Security;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.util.SimpleRepeatedTimer_Factory;
import cz.garrolix.android.util.TimeFormatter;
import cz.garrolix.android.util.TimeFormatter_Factory;
import cz.garrolix.android.util.UiConstantsProvider;
import cz.garrolix.android.util.UiConstantsProvider_Factory;
import cz.garrolix.android.util.VideoInfoFormatter;
import cz.garrolix.android.util.VodStringUtil;
import cz.garrolix.android.utils.AndroidVersionUtil;
import cz.garrolix.android.utils.AndroidVersionUtil_Factory;
import cz.garrolix.android.utils.AppInfoUtil;
import cz.garrolix.android.utils.AppInfoUtil_Factory;
import cz.garrolix.android.utils.ColorProvider;
import cz.garrolix.android.utils.ColorProvider_Factory;
import cz.garrolix.android.utils.DrawableProvider;
import cz.garrolix.android.utils.DrawableProvider_Factory;
import cz.garrolix.android.utils.IntentChecker;
import cz.garrolix.android.utils.IntentChecker_Factory;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.utils.ScheduledTask_Factory;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.ToastFactory_Factory;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.netinfo.NetInfoDebug;
import cz.garrolix.android.utils.netinfo.NetInfoDebug_Factory;
import cz.garrolix.android.utils.netinfo.NetInfoProvider;
import cz.garrolix.android.utils.netinfo.NetInfoProvider_Factory;
import cz.garrolix.android.utils.netinfo.NetInfoRelease;
import cz.garrolix.android.utils.netinfo.NetInfoRelease_Factory;
import cz.garrolix.android.utils.web.BrowserUtil;
import cz.garrolix.android.utils.web.BrowserUtil_Factory;
import cz.garrolix.android.utils.web.WebPageOpenHelper;
import cz.garrolix.android.utils.web.WebPageOpenHelper_Factory;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper_Factory;
import cz.garrolix.android.videoinfo.ChunkInfoCache;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.Capabilities;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Each Provider field below is assigned exactly once, inside initialize or initialize2, and is
 * never reassigned, so the graph is fixed once build() returns. A field with a trailing 2 is a
 * separate binding of another type or source, not a copy of the unnumbered field, so check the
 * declared type before swapping one for the other. Nothing is built when the constructor runs:
 * DoubleCheck and SingleCheck create their instance on the first get(). That first get() usually
 * happens inside one of the inject methods.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AccountManagerUtil> accountManagerUtilProvider;

  private Provider<AccountPreferences> accountPreferencesProvider;

  private Provider<AccountRetriever> accountRetrieverProvider;

  private Provider<AndroidVersionUtil> androidVersionUtilProvider;

  private Provider<ApiWrapper> apiWrapperProvider;

  private Provider<AppInfoUtil> appInfoUtilProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AppVersionUtil> appVersionUtilProvider;

  private Provider<AudioFocusManager> audioFocusManagerProvider;

  private Provider<BaseRepositoryKT> baseRepositoryKTProvider;

  private Provider<BaseRepository> baseRepositoryProvider;

  private Provider<BrowserUtil> browserUtilProvider;

  private Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider;

  private Provider<ChromecastHandler> chromecastHandlerProvider;

  private Provider<ChromecastLicenseUrlBuilder> chromecastLicenseUrlBuilderProvider;

  private Provider<ChromecastPlayer> chromecastPlayerProvider;

  private Provider<CollectorApi> collectorApiProvider;

  private Provider<CollectorPlaybackUtil> collectorPlaybackUtilProvider;

  /**
   * This binding has the same simple name as collectorPlaybackUtilProvider but a class from the
   * common.media.controller package. It is built from the collector playback timeout rather than
   * from PreferenceUtil2. Its only consumer here is MediaController, while the other binding goes
   * to BaseApplication and MainActivity.
   */
  private Provider<cz.garrolix.android.common.media.controller.CollectorPlaybackUtil> collectorPlaybackUtilProvider2;

  private Provider<ColorProvider> colorProvider;

  private Provider<CpuUsageReader> cpuUsageReaderProvider;

  private Provider<DashHlsDataSourceFactoryProvider> dashHlsDataSourceFactoryProvider;

  private Provider<DashMediaSourceFactory> dashMediaSourceFactoryProvider;

  private Provider<DebugMediaSourceListener> debugMediaSourceListenerProvider;

  private Provider<DeviceTypeUtil> deviceTypeUtilProvider;

  private Provider<DrawableProvider> drawableProvider;

  private Provider<DrmInfo> drmInfoProvider;

  private Provider<DrmPlayerDecorator_AssistedFactory> drmPlayerDecorator_AssistedFactoryProvider;

  private Provider<DrmUrlUtil> drmUrlUtilProvider;

  private Provider<ExoVideoController> exoVideoControllerProvider;

  private Provider<ExtractorMediaSourceFactory> extractorMediaSourceFactoryProvider;

  private Provider<FlavorCustomizations> flavorCustomizationsProvider;

  private Provider<FormatSupport> formatSupportProvider;

  private Provider<H264FormatSupport> h264FormatSupportProvider;

  private Provider<H265FormatSupport> h265FormatSupportProvider;

  private Provider<HlsMediaSourceFactory> hlsMediaSourceFactoryProvider;

  private Provider<HttpPostUtil> httpPostUtilProvider;

  private Provider<HwResourcesInfoFormatter> hwResourcesInfoFormatterProvider;

  private Provider<IntentChecker> intentCheckerProvider;

  /**
   * Reads the debug flag through PreferencesModule from the shared AppPreferences. It is unscoped,
   * so the module method runs again on every get(). Its only consumer is
   * isDebugModeEnabledProvider2, which passes the value on through ConfigInfoModule.
   */
  private Provider<Boolean> isDebugModeEnabledProvider;

  /**
   * This is the ConfigInfoModule view of the debug flag, layered on isDebugModeEnabledProvider. It
   * is the one NetInfoProvider receives. It is also unscoped, so every get() goes through both
   * modules again.
   */
  private Provider<Boolean> isDebugModeEnabledProvider2;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<MediaController> mediaControllerProvider;

  private Provider<MediaSessionManager> mediaSessionManagerProvider;

  private Provider<MediaSourceFactory> mediaSourceFactoryProvider;

  private Provider<MiscRepository> miscRepositoryProvider;

  private Provider<NetInfoDebug> netInfoDebugProvider;

  private Provider<NetInfoProvider> netInfoProvider;

  private Provider<NetInfoRelease> netInfoReleaseProvider;

  private Provider<OkHttpClientBuilderHelper> okHttpClientBuilderHelperProvider;

  private Provider<PinInfo> pinInfoProvider;

  private Provider<PinLockUtil> pinLockUtilProvider;

  private Provider<PinUtil> pinUtilProvider;

  private Provider<PlayableConverter> playableConverterProvider;

  private Provider<PlayableFactory> playableFactoryProvider;

  private Provider<PlaybackEventToAppWatchConverter> playbackEventToAppWatchConverterProvider;

  private Provider<PlaybackLoader> playbackLoaderProvider;

  private Provider<PlaybackReporter> playbackReporterProvider;

  private Provider<PreferenceUtil2> preferenceUtil2Provider;

  private Provider<PreviewManager> previewManagerProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<String> provideAccountTypeProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<String> provideAllCategoriesStringProvider;

  private Provider<ApiCalls> provideApiCallsProvider;

  private Provider<String> provideApiUrlProvider;

  /**
   * Holds an AudioLanguageProvider object from PlayerModule and is used by ExoVideoController. Do
   * not confuse it with provideAudioLanguageProvider2, which yields a plain String from
   * PreferencesModule for MediaController.
   */
  private Provider<AudioLanguageProvider> provideAudioLanguageProvider;

  private Provider<String> provideAudioLanguageProvider2;

  private Provider<VectorDrawableCompat> provideBackArrowDrawableProvider;

  private Provider<Base64Encoder> provideBase64EncoderProvider;

  private Provider<File> provideCacheDirProvider;

  private Provider<Capabilities> provideCapabilitiesProvider;

  private Provider<CastContext> provideCastContextProvider;

  /**
   * Both PlayerCapabilities bindings, this Chromecast one and
   * provideDevicePlayerCapabilitiesProvider, are unscoped. CapabilitiesInfoUtil receives both, and
   * StreamTypeInfo receives only the device one.
   */
  private Provider<PlayerCapabilities> provideChromecastPlayerCapabilitiesProvider;

  private Provider<PlayerInfoProvider> provideChromecastPlayerInfoProvider;

  private Provider<ChunkInfoCache> provideChunkInfoCacheProvider;

  private Provider<Integer> provideCollectorPlaybackTimeoutPeriodSProvider;

  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DefaultBandwidthMeter> provideDefaultBandwidthMeterProvider;

  private Provider<DefaultDataSourceFactory> provideDefaultDataSourceFactoryProvider;

  private Provider<DefaultHttpDataSourceFactory> provideDefaultHttpDataSourceFactoryProvider;

  private Provider<PlayerCapabilities> provideDevicePlayerCapabilitiesProvider;

  private Provider<DeviceType> provideDeviceTypeFromUtilsProvider;

  private Provider<Boolean> provideDisplayVideoInfoProvider;

  private Provider<UUID> provideDrmSchemeUuidProvider;

  private Provider<DrmSessionManagerWrapper> provideDrmSessionManagerWrapperProvider;

  private Provider<Handler> provideExoPlayerHandlerProvider;

  private Provider<FrameworkMediaDrmWrapper> provideFrameworkMediaDrmWrapperProvider;

  private Provider<String> provideFreeUpRecordingSpaceStringProvider;

  private Provider<String> provideH265EnabledKeyStringProvider;

  private Provider<File> provideHttpCacheDirProvider;

  private Provider<HwInfo> provideHwInfoProvider;

  private Provider<InputMethodManager> provideInputMethodManagerProvider;

  private Provider<Boolean> provideIsChromecastActiveProvider;

  private Provider<Integer> provideMainActivityFragmentContainerIdProvider;

  private Provider<MainThreadBus> provideMainThreadBusProvider;

  private Provider<MediaCodecListProvider> provideMediaCodecListProvider;

  private Provider<MediaPlayer> provideMediaPlayerProvider;

  private Provider<SimpleRepeatedTimer> provideMobileDataTimerProvider;

  private Provider<String> provideMobileDataWarningsKeyStringProvider;

  private Provider<NetInfo> provideNetInfoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<OkHttpDataSourceFactory> provideOkHttpDataSourceFactoryProvider;

  private Provider<PackageManager> providePackageManagerProvider;

  private Provider<String> providePackageNameProvider;

  private Provider<File> providePicassoCacheDirProvider;

  private Provider<Cache> providePicassoCacheProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<Platform> providePlatformProvider;

  private Provider<String> providePlayStringProvider;

  private Provider<ProgressivePlayer> provideProgressivePlayerProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<RestartWrapper> provideRestartWrapperProvider;

  private Provider<String> provideScreenOrientationKeyStringProvider;

  private Provider<Security> provideSecurityProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<SimpleExoPlayer> provideSimpleExoPlayerProvider;

  private Provider<Integer> provideStreamQualityProvider;

  private Provider<SurfaceRenderViewProvider> provideSurfaceRenderViewProvider;

  private Provider<DefaultTrackSelector> provideTrackSelectorProvider;

  private Provider<UrlEncoder> provideUrlEncoderProvider;

  private Provider<Boolean> provideUseUnsafeDataSourceFactoryProvider;

  private Provider<Boolean> provideUsesTsOverrunProvider;

  private Provider<Integer> provideWebPageOpenUiHelperErrorStrIdProvider;

  private Provider<WifiManager> provideWifiManagerProvider;

  private Provider<String> provideWillBeRecordedStringProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<RestartWrapperImpl> restartWrapperImplProvider;

  private Provider<SessionData> sessionDataProvider;

  private Provider<StreamTypeInfo> streamTypeInfoProvider;

  private Provider<StringTemplateEvaluator> stringTemplateEvaluatorProvider;

  private Provider<SubtitleConfigurationManager> subtitleConfigurationManagerProvider;

  private Provider<SurfaceRenderView> surfaceRenderViewProvider;

  private Provider<TemperatureReader> temperatureReaderProvider;

  private Provider<TimeFormatter> timeFormatterProvider;

  private Provider<TimeInfo> timeInfoProvider;

  private Provider<TimeUtil> timeUtilProvider;

  private Provider<TimedDataRepository> timedDataRepositoryProvider;

  private Provider<ToastFactory> toastFactoryProvider;

  private Provider<TsRepository> tsRepositoryProvider;

  private Provider<UiConstantsProvider> uiConstantsProvider;

  private Provider<Validator> validatorProvider;

  private Provider<VariableLicenseUrlHttpMediaDrmCallback> variableLicenseUrlHttpMediaDrmCallbackProvider;

  private Provider<VodRepository> vodRepositoryProvider;

  private Provider<WebPageOpenHelper> webPageOpenHelperProvider;

  private Provider<WebPageOpenUiHelper> webPageOpenUiHelperProvider;

  private Provider<WebServiceUrlUtil> webServiceUrlUtilProvider;

  /**
   * Kept as a field because getCrashHandler calls AndroidModule for an uncaught-exception handler
   * every time it runs, long after construction.
   */
  private final AndroidModule androidModule;

  /**
   * Kept as a field because each ActivitySubcomponentImpl, when it is created, builds its
   * channel-limit, home-screen-enabled and disable-recommendations providers from this module.
   */
  private final ConfigModule configModule;

  /**
   * Private, so Builder.build() is the only way to create the component. The order initialize then
   * initialize2 matters. initialize2 passes fields such as appPreferencesProvider,
   * baseRepositoryProvider, provideApiCallsProvider, tsRepositoryProvider and
   * provideSimpleExoPlayerProvider into new factories, and Java passes a field's current value. If
   * initialize2 ran first, those factories would capture null and fail on their first get().
   */
  private DaggerApplicationComponent(
      ApplicationModule applicationModuleParam,
      AndroidModule androidModuleParam,
      ApiModule apiModuleParam,
      ConfigModule configModuleParam,
      ConfigInfoModule configInfoModuleParam,
      PlayerModule playerModuleParam,
      PreferencesModule preferencesModuleParam,
      ResourcesModule resourcesModuleParam,
      UtilitiesModule utilitiesModuleParam,
      NetInfoModule netInfoModuleParam,
      CommonMediaModule commonMediaModuleParam,
      CommonAndroidModule commonAndroidModuleParam) {
    // These two assignments come before initialize only so the fields exist. Neither initialize
    // method reads them, since both work from the parameters.
    this.androidModule = androidModuleParam;
    this.configModule = configModuleParam;
    initialize(
        applicationModuleParam,
        androidModuleParam,
        apiModuleParam,
        configModuleParam,
        configInfoModuleParam,
        playerModuleParam,
        preferencesModuleParam,
        resourcesModuleParam,
        utilitiesModuleParam,
        netInfoModuleParam,
        commonMediaModuleParam,
        commonAndroidModuleParam);
    initialize2(
        applicationModuleParam,
        androidModuleParam,
        apiModuleParam,
        configModuleParam,
        configInfoModuleParam,
        playerModuleParam,
        preferencesModuleParam,
        resourcesModuleParam,
        utilitiesModuleParam,
        netInfoModuleParam,
        commonMediaModuleParam,
        commonAndroidModuleParam);
  }

  /**
   * Callers chain module setters on the returned Builder and finish with build(). A fresh Builder
   * is returned each time, so separate builders never share module choices.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new CollectorPreferences on every call, with no caching. injectBaseApplication
   * reaches it twice, once directly and once through getCrashHandler, so the application and its
   * crash handler hold two distinct objects over the same application context. MainActivity gets a
   * third one.
   */
  private CollectorPreferences getCollectorPreferences() {
    return new CollectorPreferences(provideContextProvider.get());
  }

  /**
   * Builds a new crash handler per call and returns it typed as Object, which injectMCrashHandler
   * accepts as is. ApiCalls, SharedPreferences and AppVersionUtil are the cached singletons. The
   * uncaught-exception handler is requested from AndroidModule directly on each call, with no
   * provider in between. The CollectorPreferences comes from getCollectorPreferences and is
   * therefore new.
   */
  private Object getCrashHandler() {
    return BaseApplication_CrashHandler_Factory.newInstance(
        provideApiCallsProvider.get(),
        provideSharedPreferencesProvider.get(),
        AndroidModule_ProvideUncaughtExceptionHandlerFactory.provideUncaughtExceptionHandler(androidModule),
        appVersionUtilProvider.get(),
        getCollectorPreferences());
  }

  /**
   * Gives a new CpuUsageTracker per call around the single cached CpuUsageReader. MainActivity
   * gets one tracker directly and a second, separate one inside its DeviceReportSensor, and both
   * read through the same reader.
   */
  private CpuUsageTracker getCpuUsageTracker() {
    return new CpuUsageTracker(cpuUsageReaderProvider.get());
  }

  /**
   * Creates a new DeviceReporter per call. Every reporter shares the one CollectorApi held by
   * collectorApiProvider.
   */
  private DeviceReporter getDeviceReporter() {
    return new DeviceReporter(collectorApiProvider.get());
  }

  /**
   * Assembles a new sensor per call. Three parts are shared: the connectivity, Wi-Fi and activity
   * managers come from SingleCheck providers, the temperature reader is a DoubleCheck singleton,
   * and CollectorApi is reached through the reporter. The ScheduledTask, CpuUsageTracker and
   * DeviceReporter are new for each sensor. BaseApplication and every injected MainActivity
   * therefore each own a separate sensor with its own task object.
   */
  private DeviceReportSensor getDeviceReportSensor() {
    return new DeviceReportSensor(
        provideConnectivityManagerProvider.get(),
        provideWifiManagerProvider.get(),
        provideActivityManagerProvider.get(),
        new ScheduledTask(),
        getCpuUsageTracker(),
        temperatureReaderProvider.get(),
        getDeviceReporter());
  }

  /**
   * Used only by injectLoginFragment. Each call wraps a new ScheduledTask, so two LoginFragment
   * instances never share a task.
   */
  private LongClickListener getLongClickListener() {
    return LongClickListener_Factory.newInstance(new ScheduledTask());
  }

  /**
   * Builds a PlayableFactory by hand with a new PlayableLiveDataProviderImpl. The result is
   * equivalent to what playableFactoryProvider yields through factories, and both give a fresh
   * PlayableFactory on each use. The ts-overrun flag and TimeInfo come from SingleCheck providers,
   * so every PlayableFactory sees the same cached Boolean and the same TimeInfo instance.
   */
  private PlayableFactory getPlayableFactory() {
    return new PlayableFactory(
        new PlayableLiveDataProviderImpl(),
        provideUsesTsOverrunProvider.get(),
        timeInfoProvider.get());
  }

  /**
   * Creates a new ConfigReporter on the shared CollectorApi. It is only reached through
   * getConfigUtil.
   */
  private ConfigReporter getConfigReporter() {
    return new ConfigReporter(collectorApiProvider.get());
  }

  /**
   * Creates a new ConfigUtil per call with its own ConfigReporter and the shared AppPreferences.
   * SettingsFragment and MainActivity therefore hold different ConfigUtil objects.
   */
  private ConfigUtil getConfigUtil() {
    return new ConfigUtil(getConfigReporter(), appPreferencesProvider.get());
  }

  /**
   * Creates a new AccountInfo per call around the single AccountManager. StvAccountAuthenticator
   * and EntryActivity each get their own.
   */
  private AccountInfo getAccountInfo() {
    return new AccountInfo(provideAccountManagerProvider.get());
  }

  /**
   * Fills the first group of providers in dependency order: each line may only pass fields
   * assigned above it. DoubleCheck caches under a lock, so concurrent first calls still produce
   * one instance. SingleCheck caches without a lock: two threads racing on the first get() may
   * each build an object, and one of them ends up cached. A bare factory returned by create() has
   * no cache and builds a new object on every get().
   */
  private void initialize(
      final ApplicationModule applicationModuleParam,
      final AndroidModule androidModuleParam,
      final ApiModule apiModuleParam,
      final ConfigModule configModuleParam,
      final ConfigInfoModule configInfoModuleParam,
      final PlayerModule playerModuleParam,
      final PreferencesModule preferencesModuleParam,
      final ResourcesModule resourcesModuleParam,
      final UtilitiesModule utilitiesModuleParam,
      final NetInfoModule netInfoModuleParam,
      final CommonMediaModule commonMediaModuleParam,
      final CommonAndroidModule commonAndroidModuleParam) {
    // There is a single SessionData for the whole component. BaseApplication and every
    // HomeScreenViewModel built in any ActivitySubcomponentImpl receive this same instance.
    this.sessionDataProvider = DoubleCheck.provider(SessionData_Factory.create());
    // This is the root of the context chain. Context, Resources and every binding built on them
    // trace back here, which is why build() insists on ApplicationModule and nothing else.
    this.providesApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam));
    // Context comes from the Application through AndroidModule and is cached. The native
    // subcomponent builds its application-level StyledResourceProvider from this context, not from
    // an activity.
    this.provideContextProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideContextFactory.create(
                androidModuleParam, providesApplicationProvider));
    // Resources is cached once from the application context. A resource read through it after a
    // configuration change returns whatever that object returns then; nothing here refreshes it.
    this.provideResourcesProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideResourcesFactory.create(
                androidModuleParam, provideContextProvider));
    // Each of the three key strings is read from Resources once and cached. They must exist before
    // appPreferencesProvider, whose factory takes all three. SettingsFragment also receives the
    // mobile-data and screen-orientation keys directly.
    this.provideMobileDataWarningsKeyStringProvider =
        DoubleCheck.provider(
            ResourcesModule_ProvideMobileDataWarningsKeyStringFactory.create(
                resourcesModuleParam, provideResourcesProvider));
    this.provideH265EnabledKeyStringProvider =
        DoubleCheck.provider(
            ResourcesModule_ProvideH265EnabledKeyStringFactory.create(
                resourcesModuleParam, provideResourcesProvider));
    this.provideScreenOrientationKeyStringProvider =
        DoubleCheck.provider(
            ResourcesModule_ProvideScreenOrientationKeyStringFactory.create(
                resourcesModuleParam, provideResourcesProvider));
    // AppPreferences is the most widely shared preference object. Many unscoped bindings,
    // including the API URL, the debug flag, the stream quality, the display-video-info flag and
    // the flag held in provideUseUnsafeDataSourceFactoryProvider, call PreferencesModule with this
    // cached instance on every get().
    this.appPreferencesProvider =
        DoubleCheck.provider(
            AppPreferences_Factory.create(
                provideContextProvider,
                provideMobileDataWarningsKeyStringProvider,
                provideH265EnabledKeyStringProvider,
                provideScreenOrientationKeyStringProvider));
    // This provider is unscoped, so each get() calls PreferencesModule again with the cached
    // AppPreferences. Its consumers here, ApiCalls and WebServiceUrlUtil, are both
    // DoubleCheck-wrapped, so each is built once and resolves its inputs only at that first build.
    this.provideApiUrlProvider =
        PreferencesModule_ProvideApiUrlFactory.create(
            preferencesModuleParam, appPreferencesProvider);
    // The app cache directory is resolved once from the context. The HTTP cache directory and the
    // Picasso cache directory are both derived from it. DebugActivity receives all three File
    // objects.
    this.provideCacheDirProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideCacheDirFactory.create(androidModuleParam, provideContextProvider));
    // This directory feeds ApiCalls. Because ApiCalls is built once, the directory is resolved
    // once per component.
    this.provideHttpCacheDirProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideHttpCacheDirFactory.create(
                androidModuleParam, provideCacheDirProvider));
    // The account type string is read once from Resources and shared by ApiCalls,
    // AccountManagerUtil, LoginActivity and EntryActivity.
    this.provideAccountTypeProvider =
        DoubleCheck.provider(
            ResourcesModule_ProvideAccountTypeFactory.create(
                resourcesModuleParam, provideResourcesProvider));
    // Platform has no inputs besides the module, so SingleCheck builds it once.
    this.providePlatformProvider =
        SingleCheck.provider(PreferencesModule_ProvidePlatformFactory.create(preferencesModuleParam));
    // One OkHttpClientBuilderHelper is shared by three separate consumers: ApiCalls, the
    // OkHttpClient binding and Picasso.
    this.okHttpClientBuilderHelperProvider =
        DoubleCheck.provider(OkHttpClientBuilderHelper_Factory.create());
    // This provider is unscoped, so the module method runs on every get(). StreamTypeInfo receives
    // it and is itself built once.
    this.provideDevicePlayerCapabilitiesProvider =
        PlayerModule_ProvideDevicePlayerCapabilitiesFactory.create(playerModuleParam);
    this.streamTypeInfoProvider =
        DoubleCheck.provider(StreamTypeInfo_Factory.create(provideDevicePlayerCapabilitiesProvider));
    // ApiCalls is created once, on the first get(). That first get() resolves all eight inputs:
    // API URL, HTTP cache directory, account type, platform, OkHttp helper, context,
    // StreamTypeInfo and AppPreferences. Nearly every screen, repository and helper in this file
    // receives this same instance.
    this.provideApiCallsProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiCallsFactory.create(
                apiModuleParam,
                provideApiUrlProvider,
                provideHttpCacheDirProvider,
                provideAccountTypeProvider,
                providePlatformProvider,
                okHttpClientBuilderHelperProvider,
                provideContextProvider,
                streamTypeInfoProvider,
                appPreferencesProvider));
    // SharedPreferences comes from CommonAndroidModule under SingleCheck. PreferenceUtil2 is built
    // on top of it and is also cached.
    this.provideSharedPreferencesProvider =
        SingleCheck.provider(
            CommonAndroidModule_ProvideSharedPreferencesFactory.create(
                commonAndroidModuleParam, provideContextProvider));
    this.appVersionUtilProvider = DoubleCheck.provider(AppVersionUtil_Factory.create());
    this.preferenceUtil2Provider =
        SingleCheck.provider(PreferenceUtil2_Factory.create(provideSharedPreferencesProvider));
    this.collectorApiProvider = DoubleCheck.provider(CollectorApi_Factory.create());
    // Both the converter and the playback reporter are unscoped. Each CollectorPlaybackUtil
    // binding therefore triggers its own PlaybackReporter build, while all reporters share the one
    // CollectorApi.
    this.playbackEventToAppWatchConverterProvider =
        PlaybackEventToAppWatchConverter_Factory.create(AppWatchBuilder_Factory.create());
    this.playbackReporterProvider =
        PlaybackReporter_Factory.create(
            collectorApiProvider, playbackEventToAppWatchConverterProvider);
    // This is the util.CollectorPlaybackUtil variant, built from a reporter and PreferenceUtil2.
    // It is injected into BaseApplication and MainActivity.
    this.collectorPlaybackUtilProvider =
        DoubleCheck.provider(
            CollectorPlaybackUtil_Factory.create(playbackReporterProvider, preferenceUtil2Provider));
    // The three system-service providers use SingleCheck over the application context.
    // NetInfoRelease, NetInfoDebug, DeviceReportSensor, HwInfo and MediaController all receive
    // these cached managers.
    this.provideConnectivityManagerProvider =
        SingleCheck.provider(
            CommonAndroidModule_ProvideConnectivityManagerFactory.create(
                commonAndroidModuleParam, provideContextProvider));
    this.provideWifiManagerProvider =
        SingleCheck.provider(
            CommonAndroidModule_ProvideWifiManagerFactory.create(
                commonAndroidModuleParam, provideContextProvider));
    this.provideActivityManagerProvider =
        SingleCheck.provider(
            CommonAndroidModule_ProvideActivityManagerFactory.create(
                commonAndroidModuleParam, provideContextProvider));
    // The CPU reader and the temperature reader are singletons. Every CpuUsageTracker created by
    // getCpuUsageTracker wraps the same CpuUsageReader.
    this.cpuUsageReaderProvider = DoubleCheck.provider(CpuUsageReader_Factory.create());
    this.temperatureReaderProvider = DoubleCheck.provider(TemperatureReader_Factory.create());
    // Every injection target that receives a MainThreadBus gets this one instance, whichever
    // component or subcomponent performs the injection.
    this.provideMainThreadBusProvider =
        DoubleCheck.provider(ApplicationModule_ProvideMainThreadBusFactory.create(applicationModuleParam));
    // NetInfoDebug wraps the release implementation along with the connectivity manager. Both are
    // created once.
    this.netInfoReleaseProvider =
        DoubleCheck.provider(NetInfoRelease_Factory.create(provideConnectivityManagerProvider));
    this.netInfoDebugProvider =
        DoubleCheck.provider(
            NetInfoDebug_Factory.create(
                netInfoReleaseProvider, provideConnectivityManagerProvider));
    this.isDebugModeEnabledProvider =
        PreferencesModule_IsDebugModeEnabledFactory.create(
            preferencesModuleParam, appPreferencesProvider);
    this.isDebugModeEnabledProvider2 =
        ConfigInfoModule_IsDebugModeEnabledFactory.create(
            configInfoModuleParam, isDebugModeEnabledProvider);
    // NetInfoProvider receives the release and debug variants and the two-stage debug flag.
    // NetInfoModule then exposes the NetInfo that most consumers take. DebugActivity is the one
    // target given NetInfoProvider itself rather than the NetInfo binding.
    this.netInfoProvider =
        DoubleCheck.provider(
            NetInfoProvider_Factory.create(
                netInfoReleaseProvider, netInfoDebugProvider, isDebugModeEnabledProvider2));
    this.provideNetInfoProvider =
        DoubleCheck.provider(
            NetInfoModule_ProvideNetInfoFactory.create(netInfoModuleParam, netInfoProvider));
    // AccountPreferences is built once from the context and shared by LoginRepository,
    // LoginFragment, MainActivity, EntryActivity and OAuthLinkingActivity.
    this.accountPreferencesProvider =
        DoubleCheck.provider(AccountPreferences_Factory.create(provideContextProvider));
    this.provideAccountManagerProvider =
        SingleCheck.provider(
            CommonAndroidModule_ProvideAccountManagerFactory.create(
                commonAndroidModuleParam, provideContextProvider));
    this.accountRetrieverProvider = DoubleCheck.provider(AccountRetriever_Factory.create());
    this.androidVersionUtilProvider = DoubleCheck.provider(AndroidVersionUtil_Factory.create());
    // AccountManagerUtil combines the cached AccountManager, AccountRetriever, AndroidVersionUtil
    // and account type string. Every consumer gets the same instance.
    this.accountManagerUtilProvider =
        DoubleCheck.provider(
            AccountManagerUtil_Factory.create(
                provideAccountManagerProvider,
                accountRetrieverProvider,
                androidVersionUtilProvider,
                provideAccountTypeProvider));
    this.provideInputMethodManagerProvider =
        SingleCheck.provider(
            CommonAndroidModule_ProvideInputMethodManagerFactory.create(
                commonAndroidModuleParam, provideContextProvider));
    this.flavorCustomizationsProvider =
        DoubleCheck.provider(FlavorCustomizations_Factory.create());
    // ToastFactory wraps the application context rather than any activity, and one instance serves
    // every screen.
    this.toastFactoryProvider = DoubleCheck.provider(ToastFactory_Factory.create(provideContextProvider));
    // This Security is cz.garrolix.android.util.Security. ActivitySubcomponentImpl separately
    // builds cz.garrolix.android.common.util.Security for IpChannelRepository; the two are
    // different classes.
    this.provideSecurityProvider =
        DoubleCheck.provider(
            UtilitiesModule_ProvideSecurityFactory.create(utilitiesModuleParam, provideContextProvider));
    // The repository is built through its constructor with five cached inputs.
    // inject(LoginRepository) separately fills the fields of an instance created elsewhere from
    // the same shared bindings, so both routes see the same AccountPreferences, ApiCalls, Security
    // and AppVersionUtil.
    this.loginRepositoryProvider =
        DoubleCheck.provider(
            LoginRepository_Factory.create(
                provideContextProvider,
                accountPreferencesProvider,
                provideApiCallsProvider,
                provideSecurityProvider,
                appVersionUtilProvider));
    this.providePackageManagerProvider =
        SingleCheck.provider(
            CommonAndroidModule_ProvidePackageManagerFactory.create(
                commonAndroidModuleParam, provideContextProvider));
    // IntentChecker and BrowserUtil are singletons that WebPageOpenHelper combines.
    // WebPageOpenUiHelper adds the ToastFactory and an error string resource id on top.
    this.intentCheckerProvider =
        DoubleCheck.provider(IntentChecker_Factory.create(providePackageManagerProvider));
    this.browserUtilProvider = DoubleCheck.provider(BrowserUtil_Factory.create());
    this.webPageOpenHelperProvider =
        DoubleCheck.provider(
            WebPageOpenHelper_Factory.create(intentCheckerProvider, browserUtilProvider));
    // The error string id is resolved once from Resources through ResourcesModule and cached as an
    // Integer.
    this.provideWebPageOpenUiHelperErrorStrIdProvider =
        DoubleCheck.provider(
            ResourcesModule_ProvideWebPageOpenUiHelperErrorStrIdFactory.create(
                resourcesModuleParam, provideResourcesProvider));
    this.webPageOpenUiHelperProvider =
        DoubleCheck.provider(
            WebPageOpenUiHelper_Factory.create(
                webPageOpenHelperProvider,
                toastFactoryProvider,
                provideWebPageOpenUiHelperErrorStrIdProvider));
    this.provideChromecastPlayerInfoProvider =
        PlayerModule_ProvideChromecastPlayerInfoProviderFactory.create(playerModuleParam);
    this.provideChromecastPlayerCapabilitiesProvider =
        PlayerModule_ProvideChromecastPlayerCapabilitiesFactory.create(
            playerModuleParam, provideChromecastPlayerInfoProvider);
    // CapabilitiesInfoUtil sees both the device and the Chromecast PlayerCapabilities bindings,
    // which are unscoped, and AppPreferences. ApiWrapper, SettingsFragment, MainActivity,
    // PvrAdapter and the capabilities binding all share this one instance.
    this.capabilitiesInfoUtilProvider =
        DoubleCheck.provider(
            CapabilitiesInfoUtil_Factory.create(
                provideDevicePlayerCapabilitiesProvider,
                provideChromecastPlayerCapabilitiesProvider,
                appPreferencesProvider));
    // ApiWrapper layers Security, capabilities, AppPreferences and NetInfo over the same ApiCalls.
    // SettingsFragment, MainActivity and PinLockUtil hold this single instance.
    this.apiWrapperProvider =
        DoubleCheck.provider(
            ApiWrapper_Factory.create(
                provideApiCallsProvider,
                provideSecurityProvider,
                capabilitiesInfoUtilProvider,
                appPreferencesProvider,
                provideNetInfoProvider));
    this.pinUtilProvider = DoubleCheck.provider(PinUtil_Factory.create());
    // PinLockUtil needs ApiWrapper, so it must follow apiWrapperProvider. Its only targets here
    // are PinDialogFragment and MainActivity.
    this.pinLockUtilProvider =
        DoubleCheck.provider(
            PinLockUtil_Factory.create(
                provideApiCallsProvider,
                provideMainThreadBusProvider,
                apiWrapperProvider,
                pinUtilProvider));
    // The ts-overrun flag has no inputs, so SingleCheck gives one Boolean for the component. It
    // feeds PlayableFactory, PlayableConverter, TsRepository, HomeScreenRepository and
    // VideoViewModel.
    this.provideUsesTsOverrunProvider =
        SingleCheck.provider(PreferencesModule_ProvideUsesTsOverrunFactory.create(preferencesModuleParam));
    this.timeUtilProvider = DoubleCheck.provider(TimeUtil_Factory.create());
    // TimeInfo is cached under SingleCheck around the one TimeUtil. MainActivity receives both
    // objects.
    this.timeInfoProvider = SingleCheck.provider(TimeInfo_Factory.create(timeUtilProvider));
    // This provider is unscoped, so no single MediaCodecListProvider is cached for the H.264 and
    // H.265 checkers to share. Each checker is itself built once.
    this.provideMediaCodecListProvider =
        PlayerModule_ProvideMediaCodecListProviderFactory.create(
            playerModuleParam, androidVersionUtilProvider);
    this.h264FormatSupportProvider =
        DoubleCheck.provider(H264FormatSupport_Factory.create(provideMediaCodecListProvider));
    this.h265FormatSupportProvider =
        DoubleCheck.provider(H265FormatSupport_Factory.create(provideMediaCodecListProvider));
    // FormatSupport combines the two codec checkers and is injected into SettingsFragment and
    // EntryActivity.
    this.formatSupportProvider =
        DoubleCheck.provider(
            FormatSupport_Factory.create(h264FormatSupportProvider, h265FormatSupportProvider));
    this.restartWrapperImplProvider =
        DoubleCheck.provider(RestartWrapperImpl_Factory.create(provideContextProvider));
    // RestartWrapperImpl is cached and then exposed as RestartWrapper through UtilitiesModule. The
    // module call is also cached, so every RestartWrapper consumer gets the object this module
    // returns on its first call.
    this.provideRestartWrapperProvider =
        DoubleCheck.provider(
            UtilitiesModule_ProvideRestartWrapperFactory.create(
                utilitiesModuleParam, restartWrapperImplProvider));
    this.subtitleConfigurationManagerProvider =
        DoubleCheck.provider(SubtitleConfigurationManager_Factory.create(preferenceUtil2Provider));
    this.baseRepositoryProvider = DoubleCheck.provider(BaseRepository_Factory.create());
    this.deviceTypeUtilProvider = DoubleCheck.provider(DeviceTypeUtil_Factory.create());
    // Capabilities and stream quality are unscoped: PreferencesModule is called again on every
    // get(). Stream quality additionally reads AppPreferences and NetInfo. The repositories that
    // take these providers are cached, so how often they call get() depends on those classes.
    this.provideCapabilitiesProvider =
        PreferencesModule_ProvideCapabilitiesFactory.create(
            preferencesModuleParam,
            deviceTypeUtilProvider,
            capabilitiesInfoUtilProvider);
    this.provideStreamQualityProvider =
        PreferencesModule_ProvideStreamQualityFactory.create(
            preferencesModuleParam,
            deviceTypeUtilProvider,
            appPreferencesProvider,
            provideNetInfoProvider);
    // The Chromecast-active flag is unscoped with no inputs but the module, so each get() asks
    // PreferencesModule afresh.
    this.provideIsChromecastActiveProvider =
        PreferencesModule_ProvideIsChromecastActiveFactory.create(preferencesModuleParam);
    // TsRepository is a SingleCheck singleton built from the base repository, ApiCalls and four
    // preference-derived providers. Settings, both PlaybackLoader bindings, TimedDataRepository
    // and VideoViewModel all share it.
    this.tsRepositoryProvider =
        SingleCheck.provider(
            TsRepository_Factory.create(
                baseRepositoryProvider,
                provideApiCallsProvider,
                provideCapabilitiesProvider,
                provideStreamQualityProvider,
                provideUsesTsOverrunProvider,
                provideIsChromecastActiveProvider));
    this.colorProvider = DoubleCheck.provider(ColorProvider_Factory.create(provideContextProvider));
    this.hwResourcesInfoFormatterProvider =
        DoubleCheck.provider(HwResourcesInfoFormatter_Factory.create());
    this.provideHwInfoProvider =
        DoubleCheck.provider(
            UtilitiesModule_ProvideHwInfoFactory.create(
                utilitiesModuleParam,
                provideActivityManagerProvider,
                androidVersionUtilProvider));
    this.provideMobileDataTimerProvider =
        DoubleCheck.provider(
            UtilitiesModule_ProvideMobileDataTimerFactory.create(
                utilitiesModuleParam, SimpleRepeatedTimer_Factory.create()));
    this.uiConstantsProvider = DoubleCheck.provider(UiConstantsProvider_Factory.create());
    this.provideBase64EncoderProvider =
        SingleCheck.provider(CommonMediaModule_ProvideBase64EncoderFactory.create(commonMediaModuleParam));
    this.provideUrlEncoderProvider =
        SingleCheck.provider(CommonMediaModule_ProvideUrlEncoderFactory.create(commonMediaModuleParam));
    // Base64 and URL encoders are cached per component and shared through StringTemplateEvaluator
    // by DrmUrlUtil. DrmUrlUtil in turn serves both ChromecastLicenseUrlBuilder and the DRM
    // session manager wrapper.
    this.stringTemplateEvaluatorProvider =
        SingleCheck.provider(
            StringTemplateEvaluator_Factory.create(provideBase64EncoderProvider, provideUrlEncoderProvider));
    this.drmUrlUtilProvider =
        DoubleCheck.provider(DrmUrlUtil_Factory.create(stringTemplateEvaluatorProvider));
    this.drmInfoProvider = DoubleCheck.provider(DrmInfo_Factory.create());
    // The Chromecast player chain needs DrmUrlUtil and DrmInfo. DrmInfo is the same singleton that
    // MainActivity and the DRM decorator factory receive.
    this.chromecastLicenseUrlBuilderProvider =
        DoubleCheck.provider(ChromecastLicenseUrlBuilder_Factory.create(drmUrlUtilProvider, drmInfoProvider));
    this.chromecastPlayerProvider =
        DoubleCheck.provider(ChromecastPlayer_Factory.create(chromecastLicenseUrlBuilderProvider));
    this.provideCastContextProvider =
        DoubleCheck.provider(AndroidModule_ProvideCastContextFactory.create(androidModuleParam, provideContextProvider));
    // ChromecastHandler combines the cached ChromecastPlayer with the CastContext from
    // AndroidModule. The CastContext is created on the handler's first get(), which MainActivity
    // injection triggers.
    this.chromecastHandlerProvider =
        DoubleCheck.provider(ChromecastHandler_Factory.create(chromecastPlayerProvider, provideCastContextProvider));
    // WebServiceUrlUtil takes the unscoped API URL provider and ApiCalls. It is cached and shared
    // by VodEntryViewModel and VodEntryFragment.
    this.webServiceUrlUtilProvider =
        DoubleCheck.provider(WebServiceUrlUtil_Factory.create(provideApiUrlProvider, provideApiCallsProvider));
    this.baseRepositoryKTProvider = DoubleCheck.provider(BaseRepositoryKT_Factory.create());
    // This provider is unscoped, so every get() builds a new PlayableFactory. The raw Provider
    // cast lets the implementation factory stand in for the provider type the create method
    // declares, and that factory returns a new PlayableLiveDataProviderImpl per get().
    this.playableFactoryProvider =
        PlayableFactory_Factory.create(
            (Provider) PlayableLiveDataProviderImpl_Factory.create(),
            provideUsesTsOverrunProvider,
            timeInfoProvider);
    // One DefaultTrackSelector is shared by every SimpleExoPlayer this component builds and by
    // ExoVideoController.
    this.provideTrackSelectorProvider =
        DoubleCheck.provider(CommonMediaModule_ProvideTrackSelectorFactory.create(commonMediaModuleParam));
    // The DRM scheme UUID is cached with SingleCheck and passed both to FrameworkMediaDrmWrapper
    // and to the session manager wrapper, so the two use the same value.
    this.provideDrmSchemeUuidProvider =
        SingleCheck.provider(CommonMediaModule_ProvideDrmSchemeUuidFactory.create(commonMediaModuleParam));
    this.provideFrameworkMediaDrmWrapperProvider =
        DoubleCheck.provider(
            CommonMediaModule_ProvideFrameworkMediaDrmWrapperFactory.create(
                commonMediaModuleParam, provideDrmSchemeUuidProvider));
    // One Handler is shared by the bandwidth meter and every ExoVideoController. The HTTP data
    // source factory reaches the same Handler indirectly through the bandwidth meter.
    this.provideExoPlayerHandlerProvider =
        DoubleCheck.provider(CommonMediaModule_ProvideExoPlayerHandlerFactory.create(commonMediaModuleParam));
    this.provideDefaultBandwidthMeterProvider =
        DoubleCheck.provider(
            CommonMediaModule_ProvideDefaultBandwidthMeterFactory.create(
                commonMediaModuleParam, provideExoPlayerHandlerProvider));
    // The DefaultHttpDataSourceFactory is cached. The license callback and
    // DashHlsDataSourceFactoryProvider therefore use the same instance.
    this.provideDefaultHttpDataSourceFactoryProvider =
        DoubleCheck.provider(
            CommonMediaModule_ProvideDefaultHttpDataSourceFactoryFactory.create(
                commonMediaModuleParam, provideDefaultBandwidthMeterProvider));
    this.variableLicenseUrlHttpMediaDrmCallbackProvider =
        SingleCheck.provider(
            VariableLicenseUrlHttpMediaDrmCallback_Factory.create(
                provideDefaultHttpDataSourceFactoryProvider));
    // The session manager wrapper is built once from the media DRM wrapper, the scheme UUID, the
    // license callback, DrmUrlUtil and DrmInfo. Every player this component creates receives this
    // same wrapper.
    this.provideDrmSessionManagerWrapperProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideDrmSessionManagerWrapperFactory.create(
                playerModuleParam,
                provideFrameworkMediaDrmWrapperProvider,
                provideDrmSchemeUuidProvider,
                variableLicenseUrlHttpMediaDrmCallbackProvider,
                drmUrlUtilProvider,
                drmInfoProvider));
    // This provider is unscoped, so each get() asks PlayerModule for a player, passing the shared
    // context, track selector and DRM wrapper. Any caching of players has to come from the
    // consumers, such as the cached MediaController.
    this.provideSimpleExoPlayerProvider =
        PlayerModule_ProvideSimpleExoPlayerFactory.create(
            playerModuleParam,
            provideContextProvider,
            provideTrackSelectorProvider,
            provideDrmSessionManagerWrapperProvider);
  }

  /**
   * Continues the wiring started in initialize and depends on fields set there, among them
   * appPreferencesProvider, baseRepositoryProvider, provideApiCallsProvider, tsRepositoryProvider,
   * preferenceUtil2Provider and provideSimpleExoPlayerProvider. The same ordering rule holds
   * inside this method: a field is passed to a factory only after it is assigned.
   */
  private void initialize2(
      final ApplicationModule applicationModuleParam,
      final AndroidModule androidModuleParam,
      final ApiModule apiModuleParam,
      final ConfigModule configModuleParam,
      final ConfigInfoModule configInfoModuleParam,
      final PlayerModule playerModuleParam,
      final PreferencesModule preferencesModuleParam,
      final ResourcesModule resourcesModuleParam,
      final UtilitiesModule utilitiesModuleParam,
      final NetInfoModule netInfoModuleParam,
      final CommonMediaModule commonMediaModuleParam,
      final CommonAndroidModule commonAndroidModuleParam) {
    // The flag in provideUseUnsafeDataSourceFactoryProvider is unscoped and read through
    // PreferencesModule on every get(). DashHlsDataSourceFactoryProvider receives the flag
    // together with both data source factories.
    this.provideUseUnsafeDataSourceFactoryProvider =
        PreferencesModule_ProvideUseUnsafeDataSourceFactoryFactory.create(
            preferencesModuleParam, appPreferencesProvider);
    this.miscRepositoryProvider =
        SingleCheck.provider(
            MiscRepository_Factory.create(baseRepositoryProvider, provideApiCallsProvider));
    // The OkHttpDataSourceFactory is obtained from CommonMediaModule given MiscRepository, so
    // MiscRepository must be assigned first. Both are cached once.
    this.provideOkHttpDataSourceFactoryProvider =
        SingleCheck.provider(
            CommonMediaModule_ProvideOkHttpDataSourceFactoryFactory.create(
                commonMediaModuleParam, miscRepositoryProvider));
    // The DASH/HLS data source provider and the three media source factories are all unscoped.
    // Each ExoVideoController build resolves a new MediaSourceFactory tree, while the data source
    // factories underneath stay the shared cached ones.
    this.dashHlsDataSourceFactoryProvider =
        DashHlsDataSourceFactoryProvider_Factory.create(
            provideUseUnsafeDataSourceFactoryProvider,
            provideDefaultHttpDataSourceFactoryProvider,
            provideOkHttpDataSourceFactoryProvider);
    this.dashMediaSourceFactoryProvider =
        DashMediaSourceFactory_Factory.create(dashHlsDataSourceFactoryProvider);
    this.hlsMediaSourceFactoryProvider =
        HlsMediaSourceFactory_Factory.create(dashHlsDataSourceFactoryProvider);
    // DefaultDataSourceFactory is cached and built from the application context. It serves
    // extractor sources only.
    this.provideDefaultDataSourceFactoryProvider =
        SingleCheck.provider(CommonMediaModule_ProvideDefaultDataSourceFactoryFactory.create(
            commonMediaModuleParam, provideContextProvider));
    this.extractorMediaSourceFactoryProvider =
        ExtractorMediaSourceFactory_Factory.create(provideDefaultDataSourceFactoryProvider);
    this.mediaSourceFactoryProvider =
        MediaSourceFactory_Factory.create(
            dashMediaSourceFactoryProvider,
            hlsMediaSourceFactoryProvider,
            extractorMediaSourceFactoryProvider);
    // The chunk info cache provider is unscoped, so CommonMediaModule is called again on every
    // get(). That happens once per DebugMediaSourceListener built.
    this.provideChunkInfoCacheProvider =
        CommonMediaModule_ProvideChunkInfoCacheFactory.create(commonMediaModuleParam);
    this.debugMediaSourceListenerProvider =
        DebugMediaSourceListener_Factory.create(provideChunkInfoCacheProvider);
    this.provideDisplayVideoInfoProvider =
        PreferencesModule_ProvideDisplayVideoInfoFactory.create(
            preferencesModuleParam, appPreferencesProvider);
    // SurfaceRenderView is unscoped and gets a new MeasureHelper each time. PlayerModule wraps the
    // view provider in a SurfaceRenderViewProvider, which is also unscoped.
    this.surfaceRenderViewProvider =
        SurfaceRenderView_Factory.create(provideContextProvider, MeasureHelper_Factory.create());
    this.provideSurfaceRenderViewProvider =
        PlayerModule_ProvideSurfaceRenderViewProviderFactory.create(
            playerModuleParam, surfaceRenderViewProvider);
    this.provideAudioLanguageProvider =
        PlayerModule_ProvideAudioLanguageProviderFactory.create(
            playerModuleParam, preferenceUtil2Provider);
    // ExoVideoController is unscoped with ten inputs, one of them a new ScheduledTask from its
    // factory. Its shared parts are the Handler, the track selector and the DRM wrapper.
    // Everything else is resolved again per build.
    this.exoVideoControllerProvider =
        ExoVideoController_Factory.create(
            provideSimpleExoPlayerProvider,
            mediaSourceFactoryProvider,
            ScheduledTask_Factory.create(),
            provideDrmSessionManagerWrapperProvider,
            debugMediaSourceListenerProvider,
            provideExoPlayerHandlerProvider,
            provideDisplayVideoInfoProvider,
            provideTrackSelectorProvider,
            provideSurfaceRenderViewProvider,
            provideAudioLanguageProvider);
    // The OkHttpClient is cached and built from the shared OkHttp helper. Its only consumer here
    // is HttpPostUtil.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideOkHttpClientFactory.create(
                androidModuleParam, okHttpClientBuilderHelperProvider));
    this.httpPostUtilProvider = HttpPostUtil_Factory.create(provideOkHttpClientProvider);
    // HttpPostUtil and the assisted DRM decorator factory are unscoped. MediaPlayer and
    // VideoViewModel each obtain the factory through their own provider calls.
    this.drmPlayerDecorator_AssistedFactoryProvider =
        DrmPlayerDecorator_AssistedFactory_Factory.create(drmInfoProvider, httpPostUtilProvider);
    // The MediaPlayer binding is unscoped. Each get() asks PlayerModule to combine a freshly
    // resolved ExoVideoController with the DRM decorator factory.
    this.provideMediaPlayerProvider =
        PlayerModule_ProvideMediaPlayerFactory.create(
            playerModuleParam,
            exoVideoControllerProvider,
            drmPlayerDecorator_AssistedFactoryProvider);
    // AudioFocusManager and MediaSessionManager use the application context and are cached once.
    // MediaController is their only consumer.
    this.audioFocusManagerProvider =
        DoubleCheck.provider(AudioFocusManager_Factory.create(provideContextProvider));
    this.mediaSessionManagerProvider =
        DoubleCheck.provider(MediaSessionManager_Factory.create(provideContextProvider));
    // This is the component-level VodRepository. ActivitySubcomponentImpl builds its own separate
    // VodRepository, so the playback loader feeding MediaController and ChannelsDrawerFragment use
    // this instance, while MainActivity and the VOD screens use the subcomponent's.
    this.vodRepositoryProvider =
        SingleCheck.provider(
            VodRepository_Factory.create(
                baseRepositoryProvider,
                provideApiCallsProvider,
                provideCapabilitiesProvider,
                provideStreamQualityProvider,
                provideIsChromecastActiveProvider));
    // The PlaybackLoader is unscoped. This component-level binding uses the component-level
    // VodRepository and feeds MediaController only.
    this.playbackLoaderProvider =
        PlaybackLoader_Factory.create(tsRepositoryProvider, vodRepositoryProvider);
    // PinInfo is cached with SingleCheck around the shared PinUtil. PvrAdapter,
    // ChannelsDrawerFragment, NewEpgFragment, VideoFragment and MediaController all receive this
    // instance.
    this.pinInfoProvider = SingleCheck.provider(PinInfo_Factory.create(pinUtilProvider));
    // The collector timeout is a SingleCheck Integer read through PreferenceUtil2 once.
    // collectorPlaybackUtilProvider2 is created after it because its factory captures this
    // provider.
    this.provideCollectorPlaybackTimeoutPeriodSProvider =
        SingleCheck.provider(
            PreferencesModule_ProvideCollectorPlaybackTimeoutPeriodSFactory.create(
                preferencesModuleParam, preferenceUtil2Provider));
    this.collectorPlaybackUtilProvider2 =
        DoubleCheck.provider(
            cz.garrolix.android.common.media.controller.CollectorPlaybackUtil_Factory.create(
                playbackReporterProvider, provideCollectorPlaybackTimeoutPeriodSProvider));
    this.provideAudioLanguageProvider2 =
        PreferencesModule_ProvideAudioLanguageFactory.create(
            preferencesModuleParam, preferenceUtil2Provider);
    this.provideDeviceTypeFromUtilsProvider =
        PreferencesModule_ProvideDeviceTypeFromUtilsFactory.create(
            preferencesModuleParam, deviceTypeUtilProvider);
    // PlayableConverter is unscoped, so each get() builds a new converter with its own
    // PlayableLiveDataProviderImpl. The raw Provider cast has the same role as in
    // playableFactoryProvider.
    this.playableConverterProvider =
        PlayableConverter_Factory.create(
            provideUsesTsOverrunProvider,
            timeInfoProvider,
            (Provider) PlayableLiveDataProviderImpl_Factory.create());
    // MediaController is built once per component from twelve providers. VideoViewModel,
    // PlayerControlsViewModel, VideoFragment, SubtitlesFragment and PlayerControlsFragment in
    // every activity subcomponent therefore share this single controller. Because it is cached,
    // the media player, loader and converter it resolves at its first build are the ones it
    // receives.
    this.mediaControllerProvider =
        DoubleCheck.provider(
            MediaController_Factory.create(
                provideMediaPlayerProvider,
                audioFocusManagerProvider,
                mediaSessionManagerProvider,
                provideConnectivityManagerProvider,
                playbackLoaderProvider,
                timeInfoProvider,
                pinInfoProvider,
                provideNetInfoProvider,
                collectorPlaybackUtilProvider2,
                provideAudioLanguageProvider2,
                provideDeviceTypeFromUtilsProvider,
                playableConverterProvider));
    // The progressive player is unscoped and built through PlayerModule from the unscoped
    // MediaPlayer provider, so no cache at this level ties it to the instance held by
    // MediaController.
    this.provideProgressivePlayerProvider =
        PlayerModule_ProvideProgressivePlayerFactory.create(
            playerModuleParam, provideMediaPlayerProvider);
    // The fragment container id is an unscoped Integer from ResourcesModule.
    // MainActivityScreenManager takes it.
    this.provideMainActivityFragmentContainerIdProvider =
        ResourcesModule_ProvideMainActivityFragmentContainerIdFactory.create(resourcesModuleParam);
    this.validatorProvider = DoubleCheck.provider(Validator_Factory.create());
    this.providePicassoCacheDirProvider =
        DoubleCheck.provider(
            AndroidModule_ProvidePicassoCacheDirFactory.create(
                androidModuleParam, provideCacheDirProvider));
    this.providePicassoCacheProvider =
        DoubleCheck.provider(
            AndroidModule_ProvidePicassoCacheFactory.create(
                androidModuleParam, providePicassoCacheDirProvider));
    // Picasso is built once from the context, the shared OkHttp helper and a dedicated cache. That
    // cache lives in a directory derived from the app cache directory. Every image-loading screen
    // and adapter in both subcomponents gets this instance.
    this.providePicassoProvider =
        DoubleCheck.provider(
            AndroidModule_ProvidePicassoFactory.create(
                androidModuleParam,
                provideContextProvider,
                okHttpClientBuilderHelperProvider,
                providePicassoCacheProvider));
    this.timeFormatterProvider = DoubleCheck.provider(TimeFormatter_Factory.create());
    this.drawableProvider =
        DoubleCheck.provider(
            DrawableProvider_Factory.create(provideContextProvider, provideResourcesProvider));
    // The back arrow drawable is created once from DrawableProvider and ColorProvider and shared
    // by SettingsActivity, AboutActivity and OAuthLinkingActivity. Any change made to this single
    // drawable object is visible in all three.
    this.provideBackArrowDrawableProvider =
        DoubleCheck.provider(
            ResourcesModule_ProvideBackArrowDrawableFactory.create(
                resourcesModuleParam, drawableProvider, colorProvider));
    this.providePackageNameProvider =
        SingleCheck.provider(
            CommonAndroidModule_ProvidePackageNameFactory.create(
                commonAndroidModuleParam, provideContextProvider));
    // AppInfoUtil needs the package manager and the package name, both SingleCheck over the
    // context. HomeScreenFragment is its only target here.
    this.appInfoUtilProvider =
        DoubleCheck.provider(
            AppInfoUtil_Factory.create(
                provideContextProvider, providePackageManagerProvider, providePackageNameProvider));
    // TimedDataRepository wraps the shared TsRepository and ApiCalls. PreviewManager, injected
    // into PlayerControlsFragment, is built on top of it.
    this.timedDataRepositoryProvider =
        SingleCheck.provider(
            TimedDataRepository_Factory.create(
                baseRepositoryProvider, tsRepositoryProvider, provideApiCallsProvider));
    this.previewManagerProvider =
        DoubleCheck.provider(
            PreviewManager_Factory.create(timedDataRepositoryProvider, provideContextProvider));
    // These four strings are read once from Resources and cached for the native subcomponent's
    // adapters: VodCategoryTextListAdapter takes the all-categories text, and PvrAdapter takes the
    // other three.
    this.provideAllCategoriesStringProvider =
        DoubleCheck.provider(
            ResourcesModule_ProvideAllCategoriesStringFactory.create(
                resourcesModuleParam, provideResourcesProvider));
    this.providePlayStringProvider =
        DoubleCheck.provider(
            ResourcesModule_ProvidePlayStringFactory.create(
                resourcesModuleParam, provideResourcesProvider));
    this.provideWillBeRecordedStringProvider =
        DoubleCheck.provider(
            ResourcesModule_ProvideWillBeRecordedStringFactory.create(
                resourcesModuleParam, provideResourcesProvider));
    this.provideFreeUpRecordingSpaceStringProvider =
        DoubleCheck.provider(
            ResourcesModule_ProvideFreeUpRecordingSpaceStringFactory.create(
                resourcesModuleParam, provideResourcesProvider));
  }

  /**
   * Fills BaseApplication's fields. This is usually where collector, preference and session
   * singletons are first constructed.
   */
  @Override
  public void inject(BaseApplication baseApplication) {
    injectBaseApplication(baseApplication);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(PinDialogFragment pinDialogFragment) {
    injectPinDialogFragment(pinDialogFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(StvAccountAuthenticator stvAccountAuthenticator) {
    injectStvAccountAuthenticator(stvAccountAuthenticator);
  }

  @Override
  public void inject(NetworkChangeReceiver networkChangeReceiver) {
    injectNetworkChangeReceiver(networkChangeReceiver);
  }

  @Override
  public void inject(ConfirmUnpairDialogFragment confirmUnpairDialogFragment) {
    injectConfirmUnpairDialogFragment(confirmUnpairDialogFragment);
  }

  @Override
  public void inject(NotAllowedDialogFragment notAllowedDialogFragment) {
    injectNotAllowedDialogFragment(notAllowedDialogFragment);
  }

  @Override
  public void inject(LoginRepository loginRepository) {
    injectLoginRepository(loginRepository);
  }

  /**
   * Each call returns a new subcomponent whose DoubleCheck and SingleCheck bindings are cached
   * only inside that object. Two calls for the same activity would therefore give two separate
   * VodRepository, screen manager and adapter instances. A null module throws a
   * NullPointerException before anything is built.
   */
  @Override
  public ActivitySubcomponent newActivitySubcomponent(ActivityModule module) {
    Preconditions.checkNotNull(module);
    return new ActivitySubcomponentImpl(module);
  }

  /**
   * Each call yields a separate native subcomponent with its own adapters and layout inflater. The
   * module is null-checked first.
   */
  @Override
  public ActivityNativeSubcomponent newActivityNativeSubcomponent(ActivityNativeModule module) {
    Preconditions.checkNotNull(module);
    return new ActivityNativeSubcomponentImpl(module);
  }

  /**
   * Each injector call resolves its provider at this moment, so the first injection of the
   * application triggers construction of SessionData, AppPreferences, PreferenceUtil2,
   * CollectorApi and the reporter chain. The crash handler, CollectorPreferences and
   * DeviceReportSensor are new objects rather than cached ones.
   */
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    BaseApplication_MembersInjector.injectMSessionData(instance, sessionDataProvider.get());
    BaseApplication_MembersInjector.injectMCrashHandler(instance, getCrashHandler());
    BaseApplication_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
    BaseApplication_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseApplication_MembersInjector.injectMCollectorApi(instance, collectorApiProvider.get());
    BaseApplication_MembersInjector.injectCollectorPlaybackUtil(instance, collectorPlaybackUtilProvider.get());
    BaseApplication_MembersInjector.injectMCollectorPreferences(instance, getCollectorPreferences());
    BaseApplication_MembersInjector.injectMDeviceReportSensor(instance, getDeviceReportSensor());
    return instance;
  }

  /**
   * Most fields receive shared singletons. The long-click listener is new per injection, wrapping
   * its own ScheduledTask.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    LoginFragment_MembersInjector.injectMSharedPreferences(instance, provideSharedPreferencesProvider.get());
    LoginFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
    LoginFragment_MembersInjector.injectMNetInfo(instance, provideNetInfoProvider.get());
    LoginFragment_MembersInjector.injectMAccountPreferences(instance, accountPreferencesProvider.get());
    LoginFragment_MembersInjector.injectMAccountManagerUtil(instance, accountManagerUtilProvider.get());
    LoginFragment_MembersInjector.injectMInputMethodManager(instance, provideInputMethodManagerProvider.get());
    LoginFragment_MembersInjector.injectMLoginLongClickListener(instance, getLongClickListener());
    LoginFragment_MembersInjector.injectMFlavorCustomizations(instance, flavorCustomizationsProvider.get());
    LoginFragment_MembersInjector.injectMToastFactory(instance, toastFactoryProvider.get());
    LoginFragment_MembersInjector.injectMLoginRepository(instance, loginRepositoryProvider.get());
    LoginFragment_MembersInjector.injectMWebPageOpenUiHelper(instance, webPageOpenUiHelperProvider.get());
    LoginFragment_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  /**
   * The PlayableFactory is new per injection. The bus, PinLockUtil and ToastFactory are the shared
   * instances.
   */
  private PinDialogFragment injectPinDialogFragment(PinDialogFragment instance) {
    PinDialogFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
    PinDialogFragment_MembersInjector.injectMPinLockUtil(instance, pinLockUtilProvider.get());
    PinDialogFragment_MembersInjector.injectMToastFactory(instance, toastFactoryProvider.get());
    PinDialogFragment_MembersInjector.injectPlayableFactory(instance, getPlayableFactory());
    return instance;
  }

  /**
   * The ConfigUtil is built per injection through getConfigUtil. Every other field is a cached
   * binding, including the two preference key strings that AppPreferences was built with.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    SettingsFragment_MembersInjector.injectMApiWrapper(instance, apiWrapperProvider.get());
    SettingsFragment_MembersInjector.injectMSecurity(instance, provideSecurityProvider.get());
    SettingsFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
    SettingsFragment_MembersInjector.injectMResources(instance, provideResourcesProvider.get());
    SettingsFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
    SettingsFragment_MembersInjector.injectMToastFactory(instance, toastFactoryProvider.get());
    SettingsFragment_MembersInjector.injectMCapabilitiesInfoUtil(instance, capabilitiesInfoUtilProvider.get());
    SettingsFragment_MembersInjector.injectMFormatSupport(instance, formatSupportProvider.get());
    SettingsFragment_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
    SettingsFragment_MembersInjector.injectMRestartWrapper(instance, provideRestartWrapperProvider.get());
    SettingsFragment_MembersInjector.injectMConfigUtil(instance, getConfigUtil());
    SettingsFragment_MembersInjector.injectSubtitleConfigurationManager(instance, subtitleConfigurationManagerProvider.get());
    SettingsFragment_MembersInjector.injectTsRepository(instance, tsRepositoryProvider.get());
    SettingsFragment_MembersInjector.injectMMobileDataWarningsKeyStr(instance, provideMobileDataWarningsKeyStringProvider.get());
    SettingsFragment_MembersInjector.injectMScreenOrientationKeyStr(instance, provideScreenOrientationKeyStringProvider.get());
    return instance;
  }

  /**
   * The authenticator receives the shared AccountManager and a new AccountInfo wrapping that same
   * manager.
   */
  private StvAccountAuthenticator injectStvAccountAuthenticator(
      StvAccountAuthenticator instance) {
    StvAccountAuthenticator_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    StvAccountAuthenticator_MembersInjector.injectMAccountManager(instance, provideAccountManagerProvider.get());
    StvAccountAuthenticator_MembersInjector.injectMNetInfo(instance, provideNetInfoProvider.get());
    StvAccountAuthenticator_MembersInjector.injectMAppVersionUtil(instance, appVersionUtilProvider.get());
    StvAccountAuthenticator_MembersInjector.injectMAccountInfo(instance, getAccountInfo());
    return instance;
  }

  /**
   * The receiver only gets the bus, the same instance every screen uses.
   */
  private NetworkChangeReceiver injectNetworkChangeReceiver(NetworkChangeReceiver instance) {
    NetworkChangeReceiver_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
    return instance;
  }

  private ConfirmUnpairDialogFragment injectConfirmUnpairDialogFragment(
      ConfirmUnpairDialogFragment instance) {
    ConfirmUnpairDialogFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
    return instance;
  }

  /**
   * The dialog gets Resources, the web page helper and the bus, all component-wide singletons.
   */
  private NotAllowedDialogFragment injectNotAllowedDialogFragment(
      NotAllowedDialogFragment instance) {
    NotAllowedDialogFragment_MembersInjector.injectMResources(instance, provideResourcesProvider.get());
    NotAllowedDialogFragment_MembersInjector.injectMWebPageOpenUiHelper(instance, webPageOpenUiHelperProvider.get());
    NotAllowedDialogFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
    return instance;
  }

  /**
   * Sets the same four dependencies that LoginRepository_Factory passes to the constructor of
   * loginRepositoryProvider's instance, so a repository injected here is configured alike.
   */
  private LoginRepository injectLoginRepository(LoginRepository instance) {
    LoginRepository_MembersInjector.injectMAccountPreferences(instance, accountPreferencesProvider.get());
    LoginRepository_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    LoginRepository_MembersInjector.injectMSecurity(instance, provideSecurityProvider.get());
    LoginRepository_MembersInjector.injectMAppVersionUtil(instance, appVersionUtilProvider.get());
    return instance;
  }

  @Override
  public void inject(ShoppingRepository shoppingRepository) {
  }

  @Override
  public void inject(ChromecastPlayer chromecastPlayer) {
  }

  /**
   * A non-static inner class, so it reads the outer providers directly and shares every
   * component-wide singleton. Its own cached adapters and inflater live as long as this
   * subcomponent object. Nothing is injected into a target until one of its inject methods runs.
   */
  private final class ActivityNativeSubcomponentImpl implements ActivityNativeSubcomponent {
    private Provider<ProgramAdapter> programAdapterProvider;

    private Provider<Activity> provideActivityProvider;

    /**
     * This is the activity-styled resource provider from the module. ProgramsDrawerFragment and
     * all three adapters use it. styledResourceProvider below is built from the application
     * context instead.
     */
    private Provider<StyledResourceProvider> provideActivityStyledResourceProvider;

    private Provider<LayoutInflater> provideLayoutInflaterProvider;

    private Provider<PvrAdapter> pvrAdapterProvider;

    private Provider<SearchAdapter> searchAdapterProvider;

    private Provider<StyledResourceProvider> styledResourceProvider;

    private Provider<VodCategoryTextListAdapter> vodCategoryTextListAdapterProvider;

    private ActivityNativeSubcomponentImpl(ActivityNativeModule module) {
      initialize(module);
    }

    /**
     * Order matters: provideActivityProvider precedes the layout inflater, and both the inflater
     * and the activity-styled resource provider precede the adapters that capture them.
     */
    private void initialize(final ActivityNativeModule module) {
      // Built from the component's application context rather than the module's activity.
      // ChannelsDrawerFragment is the only target that receives this one.
      this.styledResourceProvider =
          DoubleCheck.provider(
              StyledResourceProvider_Factory.create(provideContextProvider));
      this.provideActivityProvider =
          DoubleCheck.provider(ActivityNativeModule_ProvideActivityFactory.create(module));
      this.provideLayoutInflaterProvider =
          DoubleCheck.provider(
              ActivityNativeModule_ProvideLayoutInflaterFactory.create(
                  module, provideActivityProvider));
      this.provideActivityStyledResourceProvider =
          DoubleCheck.provider(
              ActivityNativeModule_ProvideActivityStyledResourceProviderFactory.create(module));
      this.vodCategoryTextListAdapterProvider =
          DoubleCheck.provider(
              VodCategoryTextListAdapter_Factory.create(
                  provideLayoutInflaterProvider,
                  provideActivityStyledResourceProvider,
                  provideAllCategoriesStringProvider,
                  provideLayoutInflaterProvider));
      // Each of the search, PVR and program adapters is cached per native subcomponent. They
      // capture the unscoped playableFactoryProvider, so each get() they make yields a new
      // PlayableFactory.
      this.searchAdapterProvider =
          DoubleCheck.provider(
              SearchAdapter_Factory.create(
                  provideApiCallsProvider,
                  provideLayoutInflaterProvider,
                  provideMainThreadBusProvider,
                  provideActivityStyledResourceProvider,
                  playableFactoryProvider));
      // PvrAdapter takes thirteen inputs, mixing subcomponent-level bindings (styled resources,
      // inflater) with outer singletons: ApiCalls, NetInfo, the bus, capabilities, device type,
      // three cached strings, PinInfo and AppPreferences.
      this.pvrAdapterProvider =
          DoubleCheck.provider(
              PvrAdapter_Factory.create(
                  provideActivityStyledResourceProvider,
                  provideApiCallsProvider,
                  provideNetInfoProvider,
                  provideLayoutInflaterProvider,
                  provideMainThreadBusProvider,
                  capabilitiesInfoUtilProvider,
                  deviceTypeUtilProvider,
                  providePlayStringProvider,
                  provideWillBeRecordedStringProvider,
                  provideFreeUpRecordingSpaceStringProvider,
                  pinInfoProvider,
                  appPreferencesProvider,
                  playableFactoryProvider));
      this.programAdapterProvider =
          DoubleCheck.provider(
              ProgramAdapter_Factory.create(
                  provideApiCallsProvider,
                  provideLayoutInflaterProvider,
                  provideMainThreadBusProvider,
                  provideActivityStyledResourceProvider,
                  playableFactoryProvider));
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(ChannelsDrawerFragment fragment) {
      injectChannelsDrawerFragment(fragment);
    }

    @Override
    public void inject(ProgramsDrawerFragment fragment) {
      injectProgramsDrawerFragment(fragment);
    }

    @Override
    public void inject(MobileDataDialogFragment fragment) {
      injectMobileDataDialogFragment(fragment);
    }

    @Override
    public void inject(ApiDialogFragment fragment) {
      injectApiDialogFragment(fragment);
    }

    @Override
    public void inject(ShareDialogFragment fragment) {
      injectShareDialogFragment(fragment);
    }

    /**
     * LoginActivity gets only outer singletons, nothing from this subcomponent's own providers.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      LoginActivity_MembersInjector.injectMAccountManager(instance, provideAccountManagerProvider.get());
      LoginActivity_MembersInjector.injectMAccountManagerUtil(instance, accountManagerUtilProvider.get());
      LoginActivity_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
      LoginActivity_MembersInjector.injectMAccountType(instance, provideAccountTypeProvider.get());
      LoginActivity_MembersInjector.injectMWebPageOpenUiHelper(instance, webPageOpenUiHelperProvider.get());
      return instance;
    }

    /**
     * The fragment holds this subcomponent's cached VOD category, search and PVR adapters. The
     * ScheduledTask and PlayableFactory are new per injection. The VodRepository is the
     * component-level one, not the one inside ActivitySubcomponentImpl.
     */
    private ChannelsDrawerFragment injectChannelsDrawerFragment(ChannelsDrawerFragment instance) {
      ChannelsDrawerFragment_MembersInjector.injectMStyledResourceProvider(instance, styledResourceProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMVodCategoryTextListAdapter(instance, vodCategoryTextListAdapterProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMSearchAdapter(instance, searchAdapterProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMPvrAdapter(instance, pvrAdapterProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMInputMethodManager(instance, provideInputMethodManagerProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMFlavorCustomizations(instance, flavorCustomizationsProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMNetInfo(instance, provideNetInfoProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMHideDrawersTask(instance, new ScheduledTask());
      ChannelsDrawerFragment_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectPlayableFactory(instance, getPlayableFactory());
      ChannelsDrawerFragment_MembersInjector.injectPinInfo(instance, pinInfoProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectVodRepository(instance, vodRepositoryProvider.get());
      return instance;
    }

    /**
     * The program adapter here is the same instance on every injection through this subcomponent,
     * since it is DoubleCheck-cached.
     */
    private ProgramsDrawerFragment injectProgramsDrawerFragment(ProgramsDrawerFragment instance) {
      ProgramsDrawerFragment_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
      ProgramsDrawerFragment_MembersInjector.injectMAdapter(instance, programAdapterProvider.get());
      ProgramsDrawerFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      ProgramsDrawerFragment_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      return instance;
    }

    /**
     * The mobile-data timer is the component-wide SimpleRepeatedTimer that MainActivity and
     * DebugActivity also receive.
     */
    private MobileDataDialogFragment injectMobileDataDialogFragment(MobileDataDialogFragment instance) {
      MobileDataDialogFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      MobileDataDialogFragment_MembersInjector.injectMMobileDataTimer(instance, provideMobileDataTimerProvider.get());
      MobileDataDialogFragment_MembersInjector.injectPlayableFactory(instance, getPlayableFactory());
      return instance;
    }

    private ApiDialogFragment injectApiDialogFragment(ApiDialogFragment instance) {
      ApiDialogFragment_MembersInjector.injectMRestartWrapper(instance, provideRestartWrapperProvider.get());
      return instance;
    }

    /**
     * The PlayableFactory is new per injection, and the bus is shared.
     */
    private ShareDialogFragment injectShareDialogFragment(ShareDialogFragment instance) {
      ShareDialogFragment_MembersInjector.injectPlayableFactory(instance, getPlayableFactory());
      ShareDialogFragment_MembersInjector.injectBus(instance, provideMainThreadBusProvider.get());
      return instance;
    }
  }

  /**
   * Another non-static inner class over the outer graph, adding activity-bound bindings and the
   * ViewModel map. Its VodRepository and PlaybackLoader fields have the same names as outer fields
   * and shadow them, so inside this class those names refer to this subcomponent's own instances.
   */
  private final class ActivitySubcomponentImpl implements ActivitySubcomponent {
    private Provider<ActivateVoucherViewModel> activateVoucherViewModelProvider;

    private Provider<ChannelRepository> channelRepositoryProvider;

    private Provider<EpisodesAdapter> episodesAdapterProvider;

    private Provider<HomeScreenFactory> homeScreenFactoryProvider;

    private Provider<HomeScreenRepository> homeScreenRepositoryProvider;

    private Provider<HomeScreenSectionAdapter> homeScreenSectionAdapterProvider;

    private Provider<HomeScreenViewModel> homeScreenViewModelProvider;

    private Provider<IpChannelRepository> ipChannelRepositoryProvider;

    private Provider<MainActivityMenuManager> mainActivityMenuManagerProvider;

    private Provider<MainActivityScreenManager> mainActivityScreenManagerProvider;

    /**
     * Maps each of the eight ViewModel classes to a provider. ViewModelFactory receives the map,
     * and the provider held for a class decides whether an instance is new per request.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * This PlaybackLoader shadows the outer field of the same name. It is built from the
     * subcomponent's VodRepository and feeds VideoViewModel.
     */
    private Provider<PlaybackLoader> playbackLoaderProvider;

    private Provider<PlayerControlsViewModel> playerControlsViewModelProvider;

    private Provider<AppCompatActivity> provideActivityProvider;

    private Provider<StyledResourceProvider> provideActivityStyledResourceProvider;

    private Provider<Integer> provideChannelLimitProvider;

    private Provider<Boolean> provideDisableRecommendationsProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private Provider<Boolean> provideHomeScreenEnabledProvider;

    private Provider<HomeScreen> provideHomeScreenProvider;

    private Provider<LayoutInflater> provideLayoutInflaterProvider;

    private Provider<MainActivityViewModel> provideMainActivityViewModelProvider;

    /**
     * This is the common.util Security, not the util Security held by the outer
     * provideSecurityProvider. It is unscoped, but IpChannelRepository, its only consumer, is
     * cached, so one is built per subcomponent.
     */
    private Provider<cz.garrolix.android.common.util.Security> securityProvider;

    private Provider<ShoppingRepository> shoppingRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<VodAllCategoriesEntriesAdapter> vodAllCategoriesEntriesAdapterProvider;

    private Provider<VodAllCategoriesEntriesPresenter> vodAllCategoriesEntriesPresenterProvider;

    private Provider<VodEntriesAdapter> vodEntriesAdapterProvider;

    private Provider<VodEntriesViewModel> vodEntriesViewModelProvider;

    private Provider<VodEntryFABAdapter> vodEntryFABAdapterProvider;

    private Provider<VodEntryViewModel> vodEntryViewModelProvider;

    /**
     * This field shadows the outer vodRepositoryProvider. Each subcomponent caches its own
     * VodRepository separately from the component-level one.
     */
    private Provider<VodRepository> vodRepositoryProvider;

    private Provider<VodShoppingItemChannelsTabPresenter> vodShoppingItemChannelsTabPresenterProvider;

    private Provider<VodShoppingItemPresenter> vodShoppingItemPresenterProvider;

    private Provider<VodShoppingItemsPresenter> vodShoppingItemsPresenterProvider;

    private Provider<WebViewPresenter> webViewPresenterProvider;

    /**
     * Created in a field initializer rather than supplied by the Builder, so every subcomponent
     * has its own ScreenModule built with the no-argument constructor.
     */
    private final ScreenModule screenModule = new ScreenModule();

    private ActivitySubcomponentImpl(ActivityModule module) {
      initialize(module);
    }

    /**
     * A new MessageHandler is built per call from the shared Resources and ToastFactory. Only
     * MainActivity receives one.
     */
    private MessageHandler getMessageHandler() {
      return new MessageHandler(
          provideResourcesProvider.get(),
          toastFactoryProvider.get());
    }

    /**
     * The screen factories are passed providers, not values. They can therefore resolve Resources,
     * the screen manager, NetInfo or the bus when they need them. The screen manager provider is
     * assigned in initialize, which runs in the constructor before any inject call.
     */
    private VodEntriesScreenFactory getVodEntriesScreenFactory() {
      return new VodEntriesScreenFactory(provideResourcesProvider, mainActivityScreenManagerProvider);
    }

    private VideoScreenFactory getVideoScreenFactory() {
      return new VideoScreenFactory(mainActivityScreenManagerProvider, provideNetInfoProvider, provideMainThreadBusProvider);
    }

    private VodShoppingItemsScreenFactory getVodShoppingItemsScreenFactory() {
      return new VodShoppingItemsScreenFactory(provideResourcesProvider);
    }

    private VodAllCategoriesScreenFactory getVodAllCategoriesScreenFactory() {
      return new VodAllCategoriesScreenFactory(mainActivityScreenManagerProvider, provideResourcesProvider);
    }

    private OrderStatusScreenFactory getOrderStatusScreenFactory() {
      return new OrderStatusScreenFactory(provideResourcesProvider);
    }

    /**
     * Creates a new VodStringUtil per call. The items adapter and VodShoppingItemFragment each get
     * their own.
     */
    private VodStringUtil getVodStringUtil() {
      return new VodStringUtil(provideResourcesProvider.get());
    }

    /**
     * The adapter is new per call with this subcomponent's layout inflater and a new
     * VodStringUtil.
     */
    private VodShoppingItemsAdapter getVodShoppingItemsAdapter() {
      return VodShoppingItemsAdapter_Factory.newInstance(
          provideLayoutInflaterProvider.get(),
          getVodStringUtil());
    }

    private VodShoppingItemChannelAdapter getVodShoppingItemChannelAdapter() {
      return VodShoppingItemChannelAdapter_Factory.newInstance(
          provideLayoutInflaterProvider.get(),
          providePicassoProvider.get());
    }

    /**
     * Builds a new entries adapter directly, equivalent to one get() on the unscoped
     * vodEntriesAdapterProvider. VodEntryFragment and VodEntriesFragment use it.
     */
    private VodEntriesAdapter getVodEntriesAdapter() {
      return VodEntriesAdapter_Factory.newInstance(
          provideLayoutInflaterProvider.get(),
          validatorProvider.get(),
          providePicassoProvider.get());
    }

    /**
     * Order matters here too: each field must be assigned before it is passed on. The
     * VodRepository, shopping repository and ViewModel providers precede the map, the map precedes
     * ViewModelFactory, and the factory precedes the MainActivityViewModel binding that
     * MainActivityScreenManager and MainActivityMenuManager capture.
     */
    private void initialize(final ActivityModule module) {
      // The subcomponent's own VodRepository, with the same inputs as the outer one but a separate
      // cached instance per subcomponent.
      this.vodRepositoryProvider =
          SingleCheck.provider(
              VodRepository_Factory.create(
                  baseRepositoryProvider,
                  provideApiCallsProvider,
                  provideCapabilitiesProvider,
                  provideStreamQualityProvider,
                  provideIsChromecastActiveProvider));
      this.provideActivityProvider =
          DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(module));
      // The FragmentManager is taken from the module's activity once and cached.
      // MainActivityScreenManager is its only consumer.
      this.provideFragmentManagerProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideFragmentManagerFactory.create(
                  module, provideActivityProvider));
      // The shopping repository is unscoped. Every consumer that calls get() builds a new
      // ShoppingRepository over the shared ApiCalls and BaseRepositoryKT.
      this.shoppingRepositoryProvider =
          ShoppingRepository_Factory.create(
              provideApiCallsProvider, baseRepositoryKTProvider);
      // The VOD ViewModel providers are unscoped: each get() builds a new ViewModel. Any reuse of
      // instances must come from ViewModelFactory or its callers.
      this.vodEntryViewModelProvider =
          VodEntryViewModel_Factory.create(
              provideMainThreadBusProvider,
              webServiceUrlUtilProvider,
              vodRepositoryProvider,
              shoppingRepositoryProvider,
              playableFactoryProvider);
      this.vodEntriesViewModelProvider =
          VodEntriesViewModel_Factory.create(provideMainThreadBusProvider, vodRepositoryProvider);
      this.playbackLoaderProvider =
          PlaybackLoader_Factory.create(tsRepositoryProvider, vodRepositoryProvider);
      this.userRepositoryProvider =
          SingleCheck.provider(
              UserRepository_Factory.create(
                  baseRepositoryProvider,
                  provideApiCallsProvider));
      // VideoViewModel takes fourteen inputs. Most are component-wide singletons such as
      // MediaController, ChromecastPlayer and TsRepository. The PlaybackLoader is this
      // subcomponent's, backed by this subcomponent's VodRepository.
      this.videoViewModelProvider =
          VideoViewModel_Factory.create(
              provideMainThreadBusProvider,
              appPreferencesProvider,
              preferenceUtil2Provider,
              playbackLoaderProvider,
              tsRepositoryProvider,
              mediaControllerProvider,
              chromecastPlayerProvider,
              provideProgressivePlayerProvider,
              drmPlayerDecorator_AssistedFactoryProvider,
              playableFactoryProvider,
              userRepositoryProvider,
              provideNetInfoProvider,
              deviceTypeUtilProvider,
              provideUsesTsOverrunProvider);
      this.securityProvider = Security_Factory.create(provideContextProvider);
      // The channel limit, home-screen-enabled and disable-recommendations flags read the outer
      // configModule field. SingleCheck caches each per subcomponent, so a new activity
      // subcomponent reads them afresh.
      this.provideChannelLimitProvider =
          SingleCheck.provider(ConfigModule_ProvideChannelLimitFactory.create(configModule));
      // IpChannelRepository is cached per subcomponent. ChannelRepository wraps it, and
      // HomeScreenRepository builds on ChannelRepository.
      this.ipChannelRepositoryProvider =
          SingleCheck.provider(
              IpChannelRepository_Factory.create(
                  baseRepositoryProvider,
                  securityProvider,
                  provideApiCallsProvider,
                  provideStreamQualityProvider,
                  provideCapabilitiesProvider,
                  provideChannelLimitProvider));
      this.channelRepositoryProvider =
          SingleCheck.provider(ChannelRepository_Factory.create(ipChannelRepositoryProvider));
      this.provideHomeScreenEnabledProvider =
          SingleCheck.provider(ConfigModule_ProvideHomeScreenEnabledFactory.create(configModule));
      this.provideDisableRecommendationsProvider =
          SingleCheck.provider(ConfigModule_ProvideDisableRecommendationsFactory.create(configModule));
      // HomeScreenRepository combines the channel repository, ApiCalls and the three flags. It is
      // cached per subcomponent and consumed by HomeScreenViewModel.
      this.homeScreenRepositoryProvider =
          SingleCheck.provider(
              HomeScreenRepository_Factory.create(
                  baseRepositoryProvider,
                  channelRepositoryProvider,
                  provideApiCallsProvider,
                  provideHomeScreenEnabledProvider,
                  provideDisableRecommendationsProvider,
                  provideUsesTsOverrunProvider));
      // HomeScreenViewModel is unscoped but receives the component-wide SessionData and
      // AppPreferences, so every home screen ViewModel sees the same session state.
      this.homeScreenViewModelProvider =
          HomeScreenViewModel_Factory.create(
              homeScreenRepositoryProvider,
              provideApiCallsProvider,
              provideMainThreadBusProvider,
              sessionDataProvider,
              appPreferencesProvider,
              playableFactoryProvider);
      this.activateVoucherViewModelProvider =
          ActivateVoucherViewModel_Factory.create(
              provideApiCallsProvider, provideResourcesProvider);
      // PlayerControlsViewModel is unscoped and takes the single component-wide MediaController.
      this.playerControlsViewModelProvider =
          PlayerControlsViewModel_Factory.create(mediaControllerProvider);
      // The 8 sizes the map for exactly the eight entries that follow; adding a ViewModel means
      // another put. Entries are stored as raw Providers so each concrete provider fits the map's
      // Provider<ViewModel> value type. MainActivityViewModel and OrderCompleteViewModel use bare
      // factories with no inputs.
      this.mapOfClassOfAndProviderOfViewModelProvider =
          MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(8)
              .put(MainActivityViewModel.class, (Provider) MainActivityViewModel_Factory.create())
              .put(VodEntryViewModel.class, (Provider) vodEntryViewModelProvider)
              .put(VodEntriesViewModel.class, (Provider) vodEntriesViewModelProvider)
              .put(VideoViewModel.class, (Provider) videoViewModelProvider)
              .put(
                  OrderCompleteViewModel.class,
                  (Provider) OrderCompleteViewModel_Factory.create())
              .put(HomeScreenViewModel.class, (Provider) homeScreenViewModelProvider)
              .put(ActivateVoucherViewModel.class, (Provider) activateVoucherViewModelProvider)
              .put(PlayerControlsViewModel.class, (Provider) playerControlsViewModelProvider)
              .build();
      // ViewModelFactory is cached per subcomponent. MainActivity and the fragments injected
      // through this subcomponent receive the same factory and therefore the same map.
      this.viewModelFactoryProvider =
          DoubleCheck.provider(
              ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // Obtains MainActivityViewModel from the module given the activity and ViewModelFactory. It
      // is cached, so the screen manager and the menu manager share one instance.
      this.provideMainActivityViewModelProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideMainActivityViewModelFactory.create(
                  module, provideActivityProvider, viewModelFactoryProvider));
      this.homeScreenFactoryProvider =
          HomeScreenFactory_Factory.create(provideResourcesProvider);
      // HomeScreen is built once through this subcomponent's ScreenModule from the unscoped
      // HomeScreenFactory.
      this.provideHomeScreenProvider =
          DoubleCheck.provider(
              ScreenModule_ProvideHomeScreenFactory.create(
                  screenModule, homeScreenFactoryProvider));
      // The screen manager combines the FragmentManager, the main ViewModel, the HomeScreen and
      // the fragment container id. It is cached, and MainActivity, the menu manager and three
      // screen factories all refer to it.
      this.mainActivityScreenManagerProvider =
          DoubleCheck.provider(
              MainActivityScreenManager_Factory.create(
                  provideFragmentManagerProvider,
                  provideMainActivityViewModelProvider,
                  provideHomeScreenProvider,
                  provideMainActivityFragmentContainerIdProvider));
      this.provideActivityStyledResourceProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideActivityStyledResourceProviderFactory.create(module));
      this.mainActivityMenuManagerProvider =
          DoubleCheck.provider(
              MainActivityMenuManager_Factory.create(
                  provideMainActivityViewModelProvider,
                  provideActivityStyledResourceProvider,
                  appPreferencesProvider,
                  mainActivityScreenManagerProvider,
                  provideResourcesProvider));
      // This presenter is DoubleCheck-cached, so VodAllCategoriesEntriesFragment receives a
      // provider whose get() always returns one instance for this subcomponent.
      this.vodAllCategoriesEntriesPresenterProvider =
          DoubleCheck.provider(
              VodAllCategoriesEntriesPresenter_Factory.create(
                  vodRepositoryProvider,
                  provideMainThreadBusProvider));
      // The layout inflater is assigned here, after the screen and menu managers that do not need
      // it. It must stay above vodEntriesAdapterProvider and the other adapter providers, which
      // capture it.
      this.provideLayoutInflaterProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideLayoutInflaterFactory.create(
                  module, provideActivityProvider));
      // This provider is unscoped and is handed whole to VodAllCategoriesEntriesAdapter, which can
      // therefore obtain a new entries adapter on each get().
      this.vodEntriesAdapterProvider =
          VodEntriesAdapter_Factory.create(
              provideLayoutInflaterProvider,
              validatorProvider,
              providePicassoProvider);
      this.vodAllCategoriesEntriesAdapterProvider =
          DoubleCheck.provider(
              VodAllCategoriesEntriesAdapter_Factory.create(
                  provideContextProvider,
                  provideLayoutInflaterProvider,
                  vodEntriesAdapterProvider));
      this.episodesAdapterProvider =
          DoubleCheck.provider(
              EpisodesAdapter_Factory.create(
                  provideLayoutInflaterProvider,
                  timeFormatterProvider,
                  provideActivityStyledResourceProvider));
      // The shopping presenters and the web view presenter are unscoped and are injected into
      // fragments as Provider objects, so each get() a fragment makes builds a new presenter.
      this.vodShoppingItemsPresenterProvider =
          VodShoppingItemsPresenter_Factory.create(
              vodRepositoryProvider,
              shoppingRepositoryProvider,
              provideMainThreadBusProvider);
      this.vodShoppingItemPresenterProvider =
          VodShoppingItemPresenter_Factory.create(
              provideMainThreadBusProvider,
              shoppingRepositoryProvider);
      this.vodShoppingItemChannelsTabPresenterProvider =
          VodShoppingItemChannelsTabPresenter_Factory.create(provideMainThreadBusProvider);
      this.webViewPresenterProvider =
          WebViewPresenter_Factory.create(provideMainThreadBusProvider);
      this.vodEntryFABAdapterProvider =
          DoubleCheck.provider(
              VodEntryFABAdapter_Factory.create(
                  provideLayoutInflaterProvider, provideActivityStyledResourceProvider));
      // Unscoped, with three unscoped card adapters. HomeScreenFragment receives this provider,
      // and each get() yields a new section adapter with new card adapters.
      this.homeScreenSectionAdapterProvider =
          HomeScreenSectionAdapter_Factory.create(
              PartnerLogoAdapter_Factory.create(),
              ProgramCardAdapter_Factory.create(),
              ChannelCardAdapter_Factory.create());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(EntryActivity activity) {
      injectEntryActivity(activity);
    }

    @Override
    public void inject(VodAllCategoriesEntriesFragment fragment) {
      injectVodAllCategoriesEntriesFragment(fragment);
    }

    @Override
    public void inject(EpisodesDrawerFragment fragment) {
      injectEpisodesDrawerFragment(fragment);
    }

    @Override
    public void inject(NewEpgFragment fragment) {
      injectNewEpgFragment(fragment);
    }

    @Override
    public void inject(DebugActivity activity) {
      injectDebugActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    @Override
    public void inject(ApiUrlActivity activity) {
      injectApiUrlActivity(activity);
    }

    @Override
    public void inject(ProgramDialogFragment fragment) {
      injectProgramDialogFragment(fragment);
    }

    @Override
    public void inject(OAuthLinkingActivity activity) {
      injectOAuthLinkingActivity(activity);
    }

    @Override
    public void inject(CrashDialogFragment fragment) {
      injectCrashDialogFragment(fragment);
    }

    @Override
    public void inject(VodShoppingItemsFragment fragment) {
      injectVodShoppingItemsFragment(fragment);
    }

    @Override
    public void inject(VodShoppingItemFragment fragment) {
      injectVodShoppingItemFragment(fragment);
    }

    @Override
    public void inject(VodShoppingItemChannelsTabFragment fragment) {
      injectVodShoppingItemChannelsTabFragment(fragment);
    }

    @Override
    public void inject(WebViewDialogFragment fragment) {
      injectWebViewDialogFragment(fragment);
    }

    @Override
    public void inject(VodEntryFragment fragment) {
      injectVodEntryFragment(fragment);
    }

    @Override
    public void inject(VodEntriesFragment fragment) {
      injectVodEntriesFragment(fragment);
    }

    @Override
    public void inject(VideoFragment fragment) {
      injectVideoFragment(fragment);
    }

    @Override
    public void inject(SubtitlesFragment fragment) {
      injectSubtitlesFragment(fragment);
    }

    @Override
    public void inject(PlayerControlsFragment fragment) {
      injectPlayerControlsFragment(fragment);
    }

    @Override
    public void inject(OrderStatusFragment fragment) {
      injectOrderStatusFragment(fragment);
    }

    @Override
    public void inject(HomeScreenFragment fragment) {
      injectHomeScreenFragment(fragment);
    }

    @Override
    public void inject(ActivateVoucherFragment fragment) {
      injectActivateVoucherFragment(fragment);
    }

    @Override
    public void inject(VoucherActivatedFragment fragment) {
      injectVoucherActivatedFragment(fragment);
    }

    /**
     * Injects about fifty fields. Calling get() here is what first constructs many cached
     * bindings, the screen and menu managers among them. Each of the seven ScheduledTask fields
     * gets its own new task. DeviceReportSensor, CpuUsageTracker, ConfigUtil,
     * CollectorPreferences, MessageHandler, PlayableFactory and the screen factories are new per
     * injection. The VodRepository is this subcomponent's.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
      MainActivity_MembersInjector.injectMApiWrapper(instance, apiWrapperProvider.get());
      MainActivity_MembersInjector.injectMVodRepository(instance, vodRepositoryProvider.get());
      MainActivity_MembersInjector.injectMStreamTypeInfo(instance, streamTypeInfoProvider.get());
      MainActivity_MembersInjector.injectMCloseVodCategoryDrawerTask(instance, new ScheduledTask());
      MainActivity_MembersInjector.injectMCloseDrawersTask(instance, new ScheduledTask());
      MainActivity_MembersInjector.injectMMobileDataWarningTask(instance, new ScheduledTask());
      MainActivity_MembersInjector.injectMRefreshToolbarTitleTask(instance, new ScheduledTask());
      MainActivity_MembersInjector.injectMDelayedForceFullscreenTask(instance, new ScheduledTask());
      MainActivity_MembersInjector.injectMResources(instance, provideResourcesProvider.get());
      MainActivity_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      MainActivity_MembersInjector.injectMNetInfo(instance, provideNetInfoProvider.get());
      MainActivity_MembersInjector.injectMAccountPreferences(instance, accountPreferencesProvider.get());
      MainActivity_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
      MainActivity_MembersInjector.injectMSharedPreferences(instance, provideSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
      MainActivity_MembersInjector.injectMAccountManagerUtil(instance, accountManagerUtilProvider.get());
      MainActivity_MembersInjector.injectMSecurity(instance, provideSecurityProvider.get());
      MainActivity_MembersInjector.injectMColorProvider(instance, colorProvider.get());
      MainActivity_MembersInjector.injectMCpuUsageTracker(instance, getCpuUsageTracker());
      MainActivity_MembersInjector.injectMHwResourcesInfoFormatter(instance, hwResourcesInfoFormatterProvider.get());
      MainActivity_MembersInjector.injectMHwInfo(instance, provideHwInfoProvider.get());
      MainActivity_MembersInjector.injectMHwMonitorTask(instance, new ScheduledTask());
      MainActivity_MembersInjector.injectMPinLockUtil(instance, pinLockUtilProvider.get());
      MainActivity_MembersInjector.injectMToastFactory(instance, toastFactoryProvider.get());
      MainActivity_MembersInjector.injectMCapabilitiesInfoUtil(instance, capabilitiesInfoUtilProvider.get());
      MainActivity_MembersInjector.injectMDeviceTypeUtil(instance, deviceTypeUtilProvider.get());
      MainActivity_MembersInjector.injectMMobileDataTimer(instance, provideMobileDataTimerProvider.get());
      MainActivity_MembersInjector.injectMUiConstantsProvider(instance, uiConstantsProvider.get());
      MainActivity_MembersInjector.injectMRestartWrapper(instance, provideRestartWrapperProvider.get());
      MainActivity_MembersInjector.injectMChromecastHandler(instance, chromecastHandlerProvider.get());
      MainActivity_MembersInjector.injectMCollectorApi(instance, collectorApiProvider.get());
      MainActivity_MembersInjector.injectMDeviceReportSensor(instance, getDeviceReportSensor());
      MainActivity_MembersInjector.injectMConfigUtil(instance, getConfigUtil());
      MainActivity_MembersInjector.injectMCollectorPreferences(instance, getCollectorPreferences());
      MainActivity_MembersInjector.injectCollectorPlaybackUtil(instance, collectorPlaybackUtilProvider.get());
      MainActivity_MembersInjector.injectMNetworkAvailabilityCheckTask(instance, new ScheduledTask());
      MainActivity_MembersInjector.injectMWebPageOpenUiHelper(instance, webPageOpenUiHelperProvider.get());
      MainActivity_MembersInjector.injectMScreenManager(instance, mainActivityScreenManagerProvider.get());
      MainActivity_MembersInjector.injectMMenuManager(instance, mainActivityMenuManagerProvider.get());
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      MainActivity_MembersInjector.injectMMessageHandler(instance, getMessageHandler());
      MainActivity_MembersInjector.injectMUserRepository(instance, userRepositoryProvider.get());
      MainActivity_MembersInjector.injectDrmInfo(instance, drmInfoProvider.get());
      MainActivity_MembersInjector.injectMBaseRepositoryKT(instance, baseRepositoryKTProvider.get());
      MainActivity_MembersInjector.injectTimeUtil(instance, timeUtilProvider.get());
      MainActivity_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
      MainActivity_MembersInjector.injectBaseRepository(instance, baseRepositoryProvider.get());
      MainActivity_MembersInjector.injectPlayableFactory(instance, getPlayableFactory());
      MainActivity_MembersInjector.injectMEpgScreenFactory(instance, new EpgScreenFactory());
      MainActivity_MembersInjector.injectMVodEntryScreenFactory(instance, new VodEntryScreenFactory());
      MainActivity_MembersInjector.injectMVodEntriesScreenFactory(instance, getVodEntriesScreenFactory());
      MainActivity_MembersInjector.injectMVideoScreenFactory(instance, getVideoScreenFactory());
      MainActivity_MembersInjector.injectMVodShoppingItemsScreenFactory(instance, getVodShoppingItemsScreenFactory());
      MainActivity_MembersInjector.injectMVodShoppingItemScreenFactory(instance, new VodShoppingItemScreenFactory());
      MainActivity_MembersInjector.injectMVodAllCategoriesScreenFactory(instance, getVodAllCategoriesScreenFactory());
      MainActivity_MembersInjector.injectMWebViewDialogScreenFactory(instance, new WebViewDialogScreenFactory());
      MainActivity_MembersInjector.injectMOrderStatusScreenFactory(instance, getOrderStatusScreenFactory());
      return instance;
    }

    /**
     * EntryActivity receives only outer singletons plus a new AccountInfo.
     */
    private EntryActivity injectEntryActivity(EntryActivity instance) {
      EntryActivity_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
      EntryActivity_MembersInjector.injectMAccountManager(instance, provideAccountManagerProvider.get());
      EntryActivity_MembersInjector.injectMAccountInfo(instance, getAccountInfo());
      EntryActivity_MembersInjector.injectMAccountPreferences(instance, accountPreferencesProvider.get());
      EntryActivity_MembersInjector.injectMAppVersionUtil(instance, appVersionUtilProvider.get());
      EntryActivity_MembersInjector.injectMAccountManagerUtil(instance, accountManagerUtilProvider.get());
      EntryActivity_MembersInjector.injectMAccountRetriever(instance, accountRetrieverProvider.get());
      EntryActivity_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      EntryActivity_MembersInjector.injectMNetInfo(instance, provideNetInfoProvider.get());
      EntryActivity_MembersInjector.injectMAccountType(instance, provideAccountTypeProvider.get());
      EntryActivity_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
      EntryActivity_MembersInjector.injectMFormatSupport(instance, formatSupportProvider.get());
      EntryActivity_MembersInjector.injectMRestartWrapper(instance, provideRestartWrapperProvider.get());
      return instance;
    }

    private VodAllCategoriesEntriesFragment injectVodAllCategoriesEntriesFragment(
        VodAllCategoriesEntriesFragment instance) {
      // The presenter is passed as a Provider rather than resolved here, so the fragment decides
      // when to call get().
      VodAllCategoriesEntriesFragment_MembersInjector.injectMVodAllCategoriesEntriesPresenterProvider(instance, vodAllCategoriesEntriesPresenterProvider);
      VodAllCategoriesEntriesFragment_MembersInjector.injectMAdapter(instance, vodAllCategoriesEntriesAdapterProvider.get());
      return instance;
    }

    private EpisodesDrawerFragment injectEpisodesDrawerFragment(EpisodesDrawerFragment instance) {
      EpisodesDrawerFragment_MembersInjector.injectMAdapter(instance, episodesAdapterProvider.get());
      EpisodesDrawerFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      return instance;
    }

    private NewEpgFragment injectNewEpgFragment(NewEpgFragment instance) {
      NewEpgFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      NewEpgFragment_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
      NewEpgFragment_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
      NewEpgFragment_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      NewEpgFragment_MembersInjector.injectPlayableFactory(instance, getPlayableFactory());
      NewEpgFragment_MembersInjector.injectPinInfo(instance, pinInfoProvider.get());
      NewEpgFragment_MembersInjector.injectMRefreshTask(instance, new ScheduledTask());
      return instance;
    }

    /**
     * Unlike most targets, DebugActivity gets NetInfoProvider itself together with the three cache
     * directories, so it can reach both the release and debug NetInfo variants.
     */
    private DebugActivity injectDebugActivity(DebugActivity instance) {
      DebugActivity_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
      DebugActivity_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
      DebugActivity_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
      DebugActivity_MembersInjector.injectMNetInfoProvider(instance, netInfoProvider.get());
      DebugActivity_MembersInjector.injectMToastFactory(instance, toastFactoryProvider.get());
      DebugActivity_MembersInjector.injectMCacheDir(instance, provideCacheDirProvider.get());
      DebugActivity_MembersInjector.injectMHttpCacheDir(instance, provideHttpCacheDirProvider.get());
      DebugActivity_MembersInjector.injectMPicassoCacheDir(instance, providePicassoCacheDirProvider.get());
      DebugActivity_MembersInjector.injectMUiConstantsProvider(instance, uiConstantsProvider.get());
      DebugActivity_MembersInjector.injectMMobileDataTimer(instance, provideMobileDataTimerProvider.get());
      DebugActivity_MembersInjector.injectMRestartWrapper(instance, provideRestartWrapperProvider.get());
      return instance;
    }

    /**
     * The three activities given a back arrow share one cached drawable object.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectMBackArrow(instance, provideBackArrowDrawableProvider.get());
      return instance;
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
      AboutActivity_MembersInjector.injectMBackArrow(instance, provideBackArrowDrawableProvider.get());
      AboutActivity_MembersInjector.injectMToastFactory(instance, toastFactoryProvider.get());
      AboutActivity_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
      AboutActivity_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      return instance;
    }

    private ApiUrlActivity injectApiUrlActivity(ApiUrlActivity instance) {
      ApiUrlActivity_MembersInjector.injectMRestartWrapper(instance, provideRestartWrapperProvider.get());
      return instance;
    }

    /**
     * ProgramDialogFragment uses the activity-styled resources of this subcomponent and a new
     * PlayableFactory.
     */
    private ProgramDialogFragment injectProgramDialogFragment(ProgramDialogFragment instance) {
      ProgramDialogFragment_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
      ProgramDialogFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      ProgramDialogFragment_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      ProgramDialogFragment_MembersInjector.injectPlayableFactory(instance, getPlayableFactory());
      return instance;
    }

    /**
     * OAuthLinkingActivity gets ten fields. Only the styled resource provider comes from this
     * subcomponent; the rest are outer singletons.
     */
    private OAuthLinkingActivity injectOAuthLinkingActivity(OAuthLinkingActivity instance) {
      OAuthLinkingActivity_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMBackArrow(instance, provideBackArrowDrawableProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMAccountPreferences(instance, accountPreferencesProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMAccountManagerUtil(instance, accountManagerUtilProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMNetInfo(instance, provideNetInfoProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMToastFactory(instance, toastFactoryProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMLoginRepository(instance, loginRepositoryProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMFlavorCustomizations(instance, flavorCustomizationsProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMWebPageOpenUiHelper(instance, webPageOpenUiHelperProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    private CrashDialogFragment injectCrashDialogFragment(CrashDialogFragment instance) {
      CrashDialogFragment_MembersInjector.injectStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      return instance;
    }

    /**
     * The presenter provider is unscoped, and the adapter is new per injection with its own
     * VodStringUtil.
     */
    private VodShoppingItemsFragment injectVodShoppingItemsFragment(VodShoppingItemsFragment instance) {
      VodShoppingItemsFragment_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      VodShoppingItemsFragment_MembersInjector.injectMVodShoppingItemsPresenterProvider(instance, vodShoppingItemsPresenterProvider);
      VodShoppingItemsFragment_MembersInjector.injectMAdapter(instance, getVodShoppingItemsAdapter());
      return instance;
    }

    private VodShoppingItemFragment injectVodShoppingItemFragment(VodShoppingItemFragment instance) {
      VodShoppingItemFragment_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      VodShoppingItemFragment_MembersInjector.injectMVodShoppingItemPresenterProvider(instance, vodShoppingItemPresenterProvider);
      VodShoppingItemFragment_MembersInjector.injectMVodStringUtil(instance, getVodStringUtil());
      return instance;
    }

    /**
     * The channel adapter is built new per injection from the subcomponent's layout inflater and
     * the shared Picasso.
     */
    private VodShoppingItemChannelsTabFragment injectVodShoppingItemChannelsTabFragment(
        VodShoppingItemChannelsTabFragment instance) {
      VodShoppingItemChannelsTabFragment_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      VodShoppingItemChannelsTabFragment_MembersInjector.injectMPresenterProvider(instance, vodShoppingItemChannelsTabPresenterProvider);
      VodShoppingItemChannelsTabFragment_MembersInjector.injectMAdapter(instance, getVodShoppingItemChannelAdapter());
      return instance;
    }

    /**
     * The web view presenter arrives as an unscoped provider, and the progress task is a new
     * ScheduledTask.
     */
    private WebViewDialogFragment injectWebViewDialogFragment(WebViewDialogFragment instance) {
      WebViewDialogFragment_MembersInjector.injectMPresenterProvider(instance, webViewPresenterProvider);
      WebViewDialogFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      WebViewDialogFragment_MembersInjector.injectMChangeProgressTask(instance, new ScheduledTask());
      return instance;
    }

    /**
     * VodEntryFragment gets the cached FAB adapter but a new related-entries adapter on each
     * injection.
     */
    private VodEntryFragment injectVodEntryFragment(VodEntryFragment instance) {
      VodEntryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      VodEntryFragment_MembersInjector.injectBus(instance, provideMainThreadBusProvider.get());
      VodEntryFragment_MembersInjector.injectWebServiceUrlUtil(instance, webServiceUrlUtilProvider.get());
      VodEntryFragment_MembersInjector.injectButtonsAdapter(instance, vodEntryFABAdapterProvider.get());
      VodEntryFragment_MembersInjector.injectRelatedEntriesAdapter(instance, getVodEntriesAdapter());
      VodEntryFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    private VodEntriesFragment injectVodEntriesFragment(VodEntriesFragment instance) {
      VodEntriesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      VodEntriesFragment_MembersInjector.injectBus(instance, provideMainThreadBusProvider.get());
      VodEntriesFragment_MembersInjector.injectAdapter(instance, getVodEntriesAdapter());
      return instance;
    }

    /**
     * The fragment shares the component-wide MediaController, PinInfo and subtitle manager. The
     * fullscreen task and VideoInfoFormatter are new per injection.
     */
    private VideoFragment injectVideoFragment(VideoFragment instance) {
      VideoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      VideoFragment_MembersInjector.injectBus(instance, provideMainThreadBusProvider.get());
      VideoFragment_MembersInjector.injectFullscreenModeInactiveTask(instance, new ScheduledTask());
      VideoFragment_MembersInjector.injectVideoInfoFormatter(instance, new VideoInfoFormatter());
      VideoFragment_MembersInjector.injectPinInfo(instance, pinInfoProvider.get());
      VideoFragment_MembersInjector.injectSubtitleConfigurationManager(instance, subtitleConfigurationManagerProvider.get());
      VideoFragment_MembersInjector.injectMediaController(instance, mediaControllerProvider.get());
      return instance;
    }

    /**
     * The player field receives the component-wide MediaController, the same one VideoFragment and
     * PlayerControlsFragment hold.
     */
    private SubtitlesFragment injectSubtitlesFragment(SubtitlesFragment instance) {
      SubtitlesFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
      SubtitlesFragment_MembersInjector.injectPlayer(instance, mediaControllerProvider.get());
      return instance;
    }

    /**
     * PreviewManager and MediaController are component-wide. The PlayableFactory is new per
     * injection.
     */
    private PlayerControlsFragment injectPlayerControlsFragment(PlayerControlsFragment instance) {
      PlayerControlsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      PlayerControlsFragment_MembersInjector.injectBus(instance, provideMainThreadBusProvider.get());
      PlayerControlsFragment_MembersInjector.injectMediaController(instance, mediaControllerProvider.get());
      PlayerControlsFragment_MembersInjector.injectPlayableFactory(instance, getPlayableFactory());
      PlayerControlsFragment_MembersInjector.injectPreviewManager(instance, previewManagerProvider.get());
      PlayerControlsFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
      return instance;
    }

    private OrderStatusFragment injectOrderStatusFragment(OrderStatusFragment instance) {
      OrderStatusFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      OrderStatusFragment_MembersInjector.injectBus(instance, provideMainThreadBusProvider.get());
      return instance;
    }

    /**
     * The section adapter arrives as an unscoped provider, so HomeScreenFragment can create a new
     * section adapter with each get().
     */
    private HomeScreenFragment injectHomeScreenFragment(HomeScreenFragment instance) {
      HomeScreenFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      HomeScreenFragment_MembersInjector.injectSectionAdapterProvider(instance, homeScreenSectionAdapterProvider);
      HomeScreenFragment_MembersInjector.injectToastFactory(instance, toastFactoryProvider.get());
      HomeScreenFragment_MembersInjector.injectAppInfoUtil(instance, appInfoUtilProvider.get());
      return instance;
    }

    private ActivateVoucherFragment injectActivateVoucherFragment(ActivateVoucherFragment instance) {
      ActivateVoucherFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Only the shared RestartWrapper is injected.
     */
    private VoucherActivatedFragment injectVoucherActivatedFragment(VoucherActivatedFragment instance) {
      VoucherActivatedFragment_MembersInjector.injectRestartWrapper(instance, provideRestartWrapperProvider.get());
      return instance;
    }
  }

  /**
   * A mutable holder of module choices. Each setter replaces the earlier value, and build() can be
   * called repeatedly: each call creates an independent component sharing the same module objects.
   */
  public static final class Builder {
    private AndroidModule androidModule;

    private ApiModule apiModule;

    private ApplicationModule applicationModule;

    private CommonAndroidModule commonAndroidModule;

    private CommonMediaModule commonMediaModule;

    private ConfigInfoModule configInfoModule;

    private ConfigModule configModule;

    private NetInfoModule netInfoModule;

    private PlayerModule playerModule;

    private PreferencesModule preferencesModule;

    private ResourcesModule resourcesModule;

    private UtilitiesModule utilitiesModule;

    private Builder() {
    }

    /**
     * A null module throws a NullPointerException here, so a later build() never sees an explicit
     * null. All setters below follow the same rule.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public Builder configInfoModule(ConfigInfoModule configInfoModule) {
      this.configInfoModule = Preconditions.checkNotNull(configInfoModule);
      return this;
    }

    public Builder playerModule(PlayerModule playerModule) {
      this.playerModule = Preconditions.checkNotNull(playerModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder resourcesModule(ResourcesModule resourcesModule) {
      this.resourcesModule = Preconditions.checkNotNull(resourcesModule);
      return this;
    }

    public Builder utilitiesModule(UtilitiesModule utilitiesModule) {
      this.utilitiesModule = Preconditions.checkNotNull(utilitiesModule);
      return this;
    }

    public Builder netInfoModule(NetInfoModule netInfoModule) {
      this.netInfoModule = Preconditions.checkNotNull(netInfoModule);
      return this;
    }

    public Builder commonMediaModule(CommonMediaModule commonMediaModule) {
      this.commonMediaModule = Preconditions.checkNotNull(commonMediaModule);
      return this;
    }

    public Builder commonAndroidModule(CommonAndroidModule commonAndroidModule) {
      this.commonAndroidModule = Preconditions.checkNotNull(commonAndroidModule);
      return this;
    }

    /**
     * Runs in a fixed order: it checks the required module, fills the missing optional ones, then
     * passes all twelve to the constructor. The defaults are written back into the Builder, so a
     * second build() reuses the same default module instances.
     */
    public ApplicationComponent build() {
      // ApplicationModule has no default: if it was never set, build() fails here with an
      // IllegalStateException naming ApplicationModule.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Each optional module falls back to its no-argument constructor only when no setter
      // supplied one.
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      if (configInfoModule == null) {
        this.configInfoModule = new ConfigInfoModule();
      }
      if (playerModule == null) {
        this.playerModule = new PlayerModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (resourcesModule == null) {
        this.resourcesModule = new ResourcesModule();
      }
      if (utilitiesModule == null) {
        this.utilitiesModule = new UtilitiesModule();
      }
      if (netInfoModule == null) {
        this.netInfoModule = new NetInfoModule();
      }
      if (commonMediaModule == null) {
        this.commonMediaModule = new CommonMediaModule();
      }
      if (commonAndroidModule == null) {
        this.commonAndroidModule = new CommonAndroidModule();
      }
      // Arguments must follow the constructor's parameter order: application, android, api,
      // config, configInfo, player, preferences, resources, utilities, netInfo, commonMedia,
      // commonAndroid. Several share no common type, but swapping two would not compile, while a
      // wrong order of same-typed parameters would.
      return new DaggerApplicationComponent(applicationModule, androidModule, apiModule, configModule, configInfoModule, playerModule, preferencesModule, resourcesModule, utilitiesModule, netInfoModule, commonMediaModule, commonAndroidModule);
    }
  }
}
