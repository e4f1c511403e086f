/*
 * Fills the eleven injectable fields of a DebugActivity from providers supplied at construction.
 * The constructor, or create, stores one Provider per field. injectMembers then calls get on each
 * provider in field declaration order and passes the result to a static setter that assigns the
 * matching field directly. The static setters can also be called alone to set a single field.
 * Three dependencies share the type Provider<File> and differ only in their @Named qualifiers, so
 * argument position alone decides which directory goes into which field.
 */
package cz.garrolix.android.activity;

import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.PreferenceUtil2;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.util.UiConstantsProvider;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfoProvider;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Named;
import javax.inject.Provider;

public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<NetInfoProvider> mNetInfoProviderProvider;

  private final Provider<ToastFactory> mToastFactoryProvider;

  /**
   * This is one of three providers with the same type Provider<File>. If cacheDir, httpCacheDir
   * and picassoCacheDir were passed in the wrong order, the code would still compile but each
   * field would get the wrong directory.
   */
  private final Provider<File> mCacheDirProvider;

  private final Provider<File> mHttpCacheDirProvider;

  private final Provider<File> mPicassoCacheDirProvider;

  private final Provider<UiConstantsProvider> mUiConstantsProviderProvider;

  /**
   * Supplies the timer bound under the mobileDataTimer qualifier, which injectMMobileDataTimer
   * writes into the activity.
   */
  private final Provider<SimpleRepeatedTimer> mMobileDataTimerProvider;

  private final Provider<RestartWrapper> mRestartWrapperProvider;

  /**
   * Only stores the providers and calls none of them. A provider that fails therefore fails during
   * injectMembers, not here.
   */
  public DebugActivity_MembersInjector(Provider<ApiCalls> mApiProvider, Provider<AppPreferences> mAppPreferencesProvider, Provider<PreferenceUtil2> preferenceUtil2Provider, Provider<NetInfoProvider> mNetInfoProviderProvider, Provider<ToastFactory> mToastFactoryProvider, Provider<File> mCacheDirProvider, Provider<File> mHttpCacheDirProvider, Provider<File> mPicassoCacheDirProvider, Provider<UiConstantsProvider> mUiConstantsProviderProvider, Provider<SimpleRepeatedTimer> mMobileDataTimerProvider, Provider<RestartWrapper> mRestartWrapperProvider) {
    this.mApiProvider = mApiProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.mNetInfoProviderProvider = mNetInfoProviderProvider;
    this.mToastFactoryProvider = mToastFactoryProvider;
    this.mCacheDirProvider = mCacheDirProvider;
    this.mHttpCacheDirProvider = mHttpCacheDirProvider;
    this.mPicassoCacheDirProvider = mPicassoCacheDirProvider;
    this.mUiConstantsProviderProvider = mUiConstantsProviderProvider;
    this.mMobileDataTimerProvider = mMobileDataTimerProvider;
    this.mRestartWrapperProvider = mRestartWrapperProvider;
  }

  /**
   * Static counterpart of the constructor. The eleven arguments must follow the same order, or the
   * File providers end up mixed up.
   */
  public static MembersInjector<DebugActivity> create(Provider<ApiCalls> mApiProvider, Provider<AppPreferences> mAppPreferencesProvider, Provider<PreferenceUtil2> preferenceUtil2Provider, Provider<NetInfoProvider> mNetInfoProviderProvider, Provider<ToastFactory> mToastFactoryProvider, Provider<File> mCacheDirProvider, Provider<File> mHttpCacheDirProvider, Provider<File> mPicassoCacheDirProvider, Provider<UiConstantsProvider> mUiConstantsProviderProvider, Provider<SimpleRepeatedTimer> mMobileDataTimerProvider, Provider<RestartWrapper> mRestartWrapperProvider) {
    return new DebugActivity_MembersInjector(mApiProvider, mAppPreferencesProvider, preferenceUtil2Provider, mNetInfoProviderProvider, mToastFactoryProvider, mCacheDirProvider, mHttpCacheDirProvider, mPicassoCacheDirProvider, mUiConstantsProviderProvider, mMobileDataTimerProvider, mRestartWrapperProvider);
  }

  @Override
  public void injectMembers(DebugActivity instance) {
    // Each call fetches exactly one value per provider, so a provider that builds a new object on
    // every get gives each activity its own copy. Fields are written in declaration order, and if
    // any get throws, the fields after it keep their previous values.
    injectMApi(instance, mApiProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    injectMNetInfoProvider(instance, mNetInfoProviderProvider.get());
    injectMToastFactory(instance, mToastFactoryProvider.get());
    injectMCacheDir(instance, mCacheDirProvider.get());
    injectMHttpCacheDir(instance, mHttpCacheDirProvider.get());
    injectMPicassoCacheDir(instance, mPicassoCacheDirProvider.get());
    injectMUiConstantsProvider(instance, mUiConstantsProviderProvider.get());
    injectMMobileDataTimer(instance, mMobileDataTimerProvider.get());
    injectMRestartWrapper(instance, mRestartWrapperProvider.get());
  }

  /**
   * Assigns the field directly, so mApi must not be private in DebugActivity, or this setter
   * cannot reach it.
   */
  public static void injectMApi(DebugActivity instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMAppPreferences(DebugActivity instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectPreferenceUtil2(DebugActivity instance, PreferenceUtil2 preferenceUtil2) {
    instance.preferenceUtil2 = preferenceUtil2;
  }

  public static void injectMNetInfoProvider(DebugActivity instance, NetInfoProvider mNetInfoProvider) {
    instance.mNetInfoProvider = mNetInfoProvider;
  }

  public static void injectMToastFactory(DebugActivity instance, ToastFactory mToastFactory) {
    instance.mToastFactory = mToastFactory;
  }

  /**
   * The qualifier marks which File binding feeds this setter. The value is stored as given, with
   * no check that the directory exists.
   */
  @Named("cacheDir")
  public static void injectMCacheDir(DebugActivity instance, File mCacheDir) {
    instance.mCacheDir = mCacheDir;
  }

  @Named("httpCacheDir")
  public static void injectMHttpCacheDir(DebugActivity instance, File mHttpCacheDir) {
    instance.mHttpCacheDir = mHttpCacheDir;
  }

  @Named("picassoCacheDir")
  public static void injectMPicassoCacheDir(DebugActivity instance, File mPicassoCacheDir) {
    instance.mPicassoCacheDir = mPicassoCacheDir;
  }

  public static void injectMUiConstantsProvider(DebugActivity instance, UiConstantsProvider mUiConstantsProvider) {
    instance.mUiConstantsProvider = mUiConstantsProvider;
  }

  /**
   * Marks the setter for the timer bound as mobileDataTimer, matching the qualifier on its
   * provider.
   */
  @Named("mobileDataTimer")
  public static void injectMMobileDataTimer(DebugActivity instance, SimpleRepeatedTimer mMobileDataTimer) {
    instance.mMobileDataTimer = mMobileDataTimer;
  }

  public static void injectMRestartWrapper(DebugActivity instance, RestartWrapper mRestartWrapper) {
    instance.mRestartWrapper = mRestartWrapper;
  }
}
