/*
 * Fills the injectable fields of a BaseApplication that already exists: the collector API, the
 * crash handler, two preference stores, the playback and device-report helpers, and the session
 * data. The graph calls injectMembers with the live instance. The static inject methods let other
 * code set a single field with a value it already holds. These methods write the fields directly
 * from this class, so those fields must stay non-private in BaseApplication.
 */
package cz.garrolix.android;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.util.DeviceReportSensor;
import cz.garrolix.android.mobile.core.entity.SessionData;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.CollectorPreferences;
import cz.garrolix.android.preferences.PreferenceUtil2;
import cz.garrolix.android.util.CollectorPlaybackUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again.
   */
  private final Provider<CollectorApi> mCollectorApiProvider;

  private final Provider<BaseApplication.CrashHandler> mCrashHandlerProvider;

  private final Provider<CollectorPreferences> mCollectorPreferencesProvider;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<CollectorPlaybackUtil> collectorPlaybackUtilProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<DeviceReportSensor> mDeviceReportSensorProvider;

  private final Provider<SessionData> mSessionDataProvider;

  public BaseApplication_MembersInjector(Provider<CollectorApi> mCollectorApiProvider, Provider<BaseApplication.CrashHandler> mCrashHandlerProvider, Provider<CollectorPreferences> mCollectorPreferencesProvider, Provider<PreferenceUtil2> preferenceUtil2Provider, Provider<CollectorPlaybackUtil> collectorPlaybackUtilProvider, Provider<AppPreferences> mAppPreferencesProvider, Provider<DeviceReportSensor> mDeviceReportSensorProvider, Provider<SessionData> mSessionDataProvider) {
    this.mCollectorApiProvider = mCollectorApiProvider;
    this.mCrashHandlerProvider = mCrashHandlerProvider;
    this.mCollectorPreferencesProvider = mCollectorPreferencesProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.collectorPlaybackUtilProvider = collectorPlaybackUtilProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mDeviceReportSensorProvider = mDeviceReportSensorProvider;
    this.mSessionDataProvider = mSessionDataProvider;
  }

  /**
   * Only wraps the eight providers. Nothing is fetched until injectMembers runs, so creating the
   * injector early costs no dependency lookups.
   */
  public static MembersInjector<BaseApplication> create(Provider<CollectorApi> mCollectorApiProvider, Provider<BaseApplication.CrashHandler> mCrashHandlerProvider, Provider<CollectorPreferences> mCollectorPreferencesProvider, Provider<PreferenceUtil2> preferenceUtil2Provider, Provider<CollectorPlaybackUtil> collectorPlaybackUtilProvider, Provider<AppPreferences> mAppPreferencesProvider, Provider<DeviceReportSensor> mDeviceReportSensorProvider, Provider<SessionData> mSessionDataProvider) {
    return new BaseApplication_MembersInjector(mCollectorApiProvider, mCrashHandlerProvider, mCollectorPreferencesProvider, preferenceUtil2Provider, collectorPlaybackUtilProvider, mAppPreferencesProvider, mDeviceReportSensorProvider, mSessionDataProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // Fields are set one provider at a time in this fixed order. If a provider throws, the fields
    // before it are already assigned and the rest keep their previous values, which are null on a
    // fresh instance.
    injectMCollectorApi(instance, mCollectorApiProvider.get());
    injectMCrashHandler(instance, mCrashHandlerProvider.get());
    injectMCollectorPreferences(instance, mCollectorPreferencesProvider.get());
    injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    injectCollectorPlaybackUtil(instance, collectorPlaybackUtilProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMDeviceReportSensor(instance, mDeviceReportSensorProvider.get());
    injectMSessionData(instance, mSessionDataProvider.get());
  }

  /**
   * Each static setter only assigns, with no null check, so a null argument leaves the field null.
   */
  public static void injectMCollectorApi(BaseApplication instance, CollectorApi mCollectorApi) {
    instance.mCollectorApi = mCollectorApi;
  }

  /**
   * Takes Object and casts, so an argument of another type compiles but throws ClassCastException
   * at this assignment. injectMembers passes the value from the CrashHandler provider.
   */
  public static void injectMCrashHandler(BaseApplication instance, Object mCrashHandler) {
    instance.mCrashHandler = (BaseApplication.CrashHandler) mCrashHandler;
  }

  public static void injectMCollectorPreferences(BaseApplication instance, CollectorPreferences mCollectorPreferences) {
    instance.mCollectorPreferences = mCollectorPreferences;
  }

  public static void injectPreferenceUtil2(BaseApplication instance, PreferenceUtil2 preferenceUtil2) {
    instance.preferenceUtil2 = preferenceUtil2;
  }

  public static void injectCollectorPlaybackUtil(BaseApplication instance, CollectorPlaybackUtil collectorPlaybackUtil) {
    instance.collectorPlaybackUtil = collectorPlaybackUtil;
  }

  public static void injectMAppPreferences(BaseApplication instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectMDeviceReportSensor(BaseApplication instance, DeviceReportSensor mDeviceReportSensor) {
    instance.mDeviceReportSensor = mDeviceReportSensor;
  }

  public static void injectMSessionData(BaseApplication instance, SessionData mSessionData) {
    instance.mSessionData = mSessionData;
  }
}
