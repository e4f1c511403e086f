/*
 * Fills a SettingsFragment's sixteen dependency fields, each from its own Provider held by this
 * class. The providers are fixed once through the constructor or create(). injectMembers then
 * pulls one value from each provider in turn and passes it to a static setter, which writes one
 * field. The setters are public and static, so a caller can also set a single field without
 * building an injector. Nothing is cached between calls, so each injection asks every provider
 * again.
 */
package cz.garrolix.android.fragment;

import android.content.Context;
import android.content.res.Resources;

import cz.garrolix.android.formatsupport.FormatSupport;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.repository.TsRepository;
import cz.garrolix.android.screens.video.SubtitleConfigurationManager;
import cz.garrolix.android.util.ApiWrapper;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.ConfigUtil;
import cz.garrolix.android.util.Security;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds only final provider references, so after construction one injector can be reused for any
 * number of fragments.
 */
public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  /**
   * One provider per injected field; the field order here is the order in which injectMembers
   * fills the fragment.
   */
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<ApiWrapper> mApiWrapperProvider;

  private final Provider<Security> mSecurityProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<Resources> mResourcesProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ToastFactory> mToastFactoryProvider;

  private final Provider<CapabilitiesInfoUtil> mCapabilitiesInfoUtilProvider;

  private final Provider<FormatSupport> mFormatSupportProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<RestartWrapper> mRestartWrapperProvider;

  private final Provider<ConfigUtil> mConfigUtilProvider;

  private final Provider<SubtitleConfigurationManager>
      subtitleConfigurationManagerProvider;

  private final Provider<TsRepository> tsRepositoryProvider;

  /**
   * This provider and the next one share the type Provider<String>. Only their position in the
   * constructor tells them apart, so swapping the two arguments still compiles but puts each key
   * string into the other field.
   */
  private final Provider<String> mMobileDataWarningsKeyStrProvider;

  private final Provider<String> mScreenOrientationKeyStrProvider;

  /**
   * Only stores the providers and calls none of them, so an unusable provider shows up at the
   * first injectMembers call, not here. A null provider passes unchecked and fails there with a
   * NullPointerException.
   */
  public SettingsFragment_MembersInjector(
      Provider<ApiCalls> mApiProvider, Provider<ApiWrapper> mApiWrapperProvider,
      Provider<Security> mSecurityProvider, Provider<MainThreadBus> mBusProvider,
      Provider<Resources> mResourcesProvider, Provider<Context> mContextProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<CapabilitiesInfoUtil> mCapabilitiesInfoUtilProvider,
      Provider<FormatSupport> mFormatSupportProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<RestartWrapper> mRestartWrapperProvider,
      Provider<ConfigUtil> mConfigUtilProvider,
      Provider<SubtitleConfigurationManager> subtitleConfigurationManagerProvider,
      Provider<TsRepository> tsRepositoryProvider,
      Provider<String> mMobileDataWarningsKeyStrProvider,
      Provider<String> mScreenOrientationKeyStrProvider) {
    this.mApiProvider = mApiProvider;
    this.mApiWrapperProvider = mApiWrapperProvider;
    this.mSecurityProvider = mSecurityProvider;
    this.mBusProvider = mBusProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mContextProvider = mContextProvider;
    this.mToastFactoryProvider = mToastFactoryProvider;
    this.mCapabilitiesInfoUtilProvider = mCapabilitiesInfoUtilProvider;
    this.mFormatSupportProvider = mFormatSupportProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mRestartWrapperProvider = mRestartWrapperProvider;
    this.mConfigUtilProvider = mConfigUtilProvider;
    this.subtitleConfigurationManagerProvider = subtitleConfigurationManagerProvider;
    this.tsRepositoryProvider = tsRepositoryProvider;
    this.mMobileDataWarningsKeyStrProvider = mMobileDataWarningsKeyStrProvider;
    this.mScreenOrientationKeyStrProvider = mScreenOrientationKeyStrProvider;
  }

  /**
   * Static entry point that returns the injector as the MembersInjector interface. The parameters
   * must come in the same order as the constructor's, since most of them have distinct types but
   * the two String providers do not.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<ApiCalls> mApiProvider, Provider<ApiWrapper> mApiWrapperProvider,
      Provider<Security> mSecurityProvider, Provider<MainThreadBus> mBusProvider,
      Provider<Resources> mResourcesProvider, Provider<Context> mContextProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<CapabilitiesInfoUtil> mCapabilitiesInfoUtilProvider,
      Provider<FormatSupport> mFormatSupportProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<RestartWrapper> mRestartWrapperProvider,
      Provider<ConfigUtil> mConfigUtilProvider,
      Provider<SubtitleConfigurationManager> subtitleConfigurationManagerProvider,
      Provider<TsRepository> tsRepositoryProvider,
      Provider<String> mMobileDataWarningsKeyStrProvider,
      Provider<String> mScreenOrientationKeyStrProvider) {
    return new SettingsFragment_MembersInjector(mApiProvider, mApiWrapperProvider,
        mSecurityProvider, mBusProvider, mResourcesProvider, mContextProvider,
        mToastFactoryProvider, mCapabilitiesInfoUtilProvider, mFormatSupportProvider,
        mAppPreferencesProvider, mRestartWrapperProvider, mConfigUtilProvider,
        subtitleConfigurationManagerProvider, tsRepositoryProvider,
        mMobileDataWarningsKeyStrProvider, mScreenOrientationKeyStrProvider);
  }

  /**
   * Calls get() on each provider once per injection, so whether the fragment receives a fresh
   * object or a shared one depends on how each provider was built. Fields are set one after
   * another in declaration order. If a get() throws, the fields before it are already assigned and
   * the ones after it stay untouched. A null instance fails at the first setter, after
   * mApiProvider.get() has already run.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMApi(instance, mApiProvider.get());
    injectMApiWrapper(instance, mApiWrapperProvider.get());
    injectMSecurity(instance, mSecurityProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMResources(instance, mResourcesProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMToastFactory(instance, mToastFactoryProvider.get());
    injectMCapabilitiesInfoUtil(instance, mCapabilitiesInfoUtilProvider.get());
    injectMFormatSupport(instance, mFormatSupportProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMRestartWrapper(instance, mRestartWrapperProvider.get());
    injectMConfigUtil(instance, mConfigUtilProvider.get());
    // Both repository-style dependencies are set after the twelve m-prefixed objects. Nothing here
    // makes one setter depend on another, so the order only matters when a provider fails partway
    // through.
    injectSubtitleConfigurationManager(instance, subtitleConfigurationManagerProvider.get());
    injectTsRepository(instance, tsRepositoryProvider.get());
    // The last two steps set plain key strings, not service objects. Each reads from its own
    // String provider.
    injectMMobileDataWarningsKeyStr(instance, mMobileDataWarningsKeyStrProvider.get());
    injectMScreenOrientationKeyStr(instance, mScreenOrientationKeyStrProvider.get());
  }

  /**
   * Each setter assigns a field on the fragment directly. The fields must therefore be reachable
   * from this package, and the fragment's own code cannot run during the assignment.
   */
  public static void injectMApi(SettingsFragment instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMApiWrapper(SettingsFragment instance, ApiWrapper mApiWrapper) {
    instance.mApiWrapper = mApiWrapper;
  }

  public static void injectMSecurity(SettingsFragment instance, Security mSecurity) {
    instance.mSecurity = mSecurity;
  }

  public static void injectMBus(SettingsFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMResources(SettingsFragment instance, Resources mResources) {
    instance.mResources = mResources;
  }

  public static void injectMContext(SettingsFragment instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMToastFactory(SettingsFragment instance,
      ToastFactory mToastFactory) {
    instance.mToastFactory = mToastFactory;
  }

  public static void injectMCapabilitiesInfoUtil(SettingsFragment instance,
      CapabilitiesInfoUtil mCapabilitiesInfoUtil) {
    instance.mCapabilitiesInfoUtil = mCapabilitiesInfoUtil;
  }

  public static void injectMFormatSupport(SettingsFragment instance,
      FormatSupport mFormatSupport) {
    instance.mFormatSupport = mFormatSupport;
  }

  public static void injectMAppPreferences(SettingsFragment instance,
      AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectMRestartWrapper(SettingsFragment instance,
      RestartWrapper mRestartWrapper) {
    instance.mRestartWrapper = mRestartWrapper;
  }

  public static void injectMConfigUtil(SettingsFragment instance, ConfigUtil mConfigUtil) {
    instance.mConfigUtil = mConfigUtil;
  }

  public static void injectSubtitleConfigurationManager(SettingsFragment instance,
      SubtitleConfigurationManager subtitleConfigurationManager) {
    instance.subtitleConfigurationManager = subtitleConfigurationManager;
  }

  public static void injectTsRepository(SettingsFragment instance,
      TsRepository tsRepository) {
    instance.tsRepository = tsRepository;
  }

  @Named("mobileDataWarningsKeyStr")
  public static void injectMMobileDataWarningsKeyStr(SettingsFragment instance,
      String mMobileDataWarningsKeyStr) {
    instance.mMobileDataWarningsKeyStr = mMobileDataWarningsKeyStr;
  }

  /**
   * Same pattern as the setter above, paired with the other qualifier. The value passed in is
   * stored exactly as given, including null.
   */
  @Named("screenOrientationKeyStr")
  public static void injectMScreenOrientationKeyStr(SettingsFragment instance,
      String mScreenOrientationKeyStr) {
    instance.mScreenOrientationKeyStr = mScreenOrientationKeyStr;
  }
}
