/*
 * Builds BaseApplication.CrashHandler objects for Dagger from five providers: the API client,
 * shared preferences, an uncaught-exception handler, the app version helper and the collector
 * preferences. The graph can keep a factory made by create and call get, or call newInstance with
 * values it already holds. Both paths end in the same five-argument constructor.
 */
package cz.garrolix.android;

import android.content.SharedPreferences;

import cz.garrolix.android.preferences.CollectorPreferences;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no CrashHandler of its own. Each get builds a new one, so whether the app keeps a single
 * handler depends on how the caller scopes this factory.
 */
public final class BaseApplication_CrashHandler_Factory implements Factory<BaseApplication.CrashHandler> {
  private final Provider<ApiCalls> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Thread.UncaughtExceptionHandler> defaultUEHProvider;

  private final Provider<AppVersionUtil> appVersionUtilProvider;

  private final Provider<CollectorPreferences> collectorPreferencesProvider;

  public BaseApplication_CrashHandler_Factory(Provider<ApiCalls> apiProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Thread.UncaughtExceptionHandler> defaultUEHProvider, Provider<AppVersionUtil> appVersionUtilProvider, Provider<CollectorPreferences> collectorPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.defaultUEHProvider = defaultUEHProvider;
    this.appVersionUtilProvider = appVersionUtilProvider;
    this.collectorPreferencesProvider = collectorPreferencesProvider;
  }

  @Override
  public BaseApplication.CrashHandler get() {
    // Each provider is asked once per call, in argument order, and the results go straight into
    // the constructor. A provider that throws stops the build before any handler exists.
    return newInstance(apiProvider.get(), sharedPreferencesProvider.get(), defaultUEHProvider.get(), appVersionUtilProvider.get(), collectorPreferencesProvider.get());
  }

  public static BaseApplication_CrashHandler_Factory create(Provider<ApiCalls> apiProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Thread.UncaughtExceptionHandler> defaultUEHProvider, Provider<AppVersionUtil> appVersionUtilProvider, Provider<CollectorPreferences> collectorPreferencesProvider) {
    return new BaseApplication_CrashHandler_Factory(apiProvider, sharedPreferencesProvider, defaultUEHProvider, appVersionUtilProvider, collectorPreferencesProvider);
  }

  public static BaseApplication.CrashHandler newInstance(ApiCalls api, SharedPreferences sharedPreferences, Thread.UncaughtExceptionHandler defaultUEH, AppVersionUtil appVersionUtil, CollectorPreferences collectorPreferences) {
    return new BaseApplication.CrashHandler(api, sharedPreferences, defaultUEH, appVersionUtil, collectorPreferences);
  }
}
