/*
 * Exposes app settings and device state to the injection graph as qualified values. Providers
 * without @Reusable read AppPreferences, PreferenceUtil2, DeviceTypeUtil, NetInfo or CastingStatus
 * each time something is injected. The value therefore reflects the state when the dependent
 * object is created, and later preference changes do not reach objects that were already built.
 * The @Reusable providers return constants, except the collector timeout, which reads a
 * preference.
 */
package cz.garrolix.android.dependencies.modules

import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.common.util.Platform
import cz.garrolix.android.mobile.core.containers.CastingStatus
import cz.garrolix.android.preferences.AppPreferences
import cz.garrolix.android.preferences.PreferenceUtil2
import cz.garrolix.android.util.CapabilitiesInfoUtil
import cz.garrolix.android.util.DeviceTypeUtil
import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.androidapi.model.Capabilities

import dagger.Module
import dagger.Provides
import dagger.Reusable

import javax.inject.Named

@Module
class PreferencesModule {

    @Provides
    @Named("prefsApiUrl")
    fun provideApiUrl(appPreferences: AppPreferences): String {
        return appPreferences.apiUrl
    }

    @Provides
    @Named("prefsDebugModeEnabled")
    fun isDebugModeEnabled(appPreferences: AppPreferences): Boolean {
        return appPreferences.isDebugModeEnabled
    }

    @Provides
    @Reusable
    fun providePlatform(): Platform {
        return Platform.MOBILE
    }

    @Provides
    @Named("streamQuality")
    fun provideStreamQuality(
            deviceTypeUtil: DeviceTypeUtil,
            appPreferences: AppPreferences,
            netInfo: NetInfo
    ): Int {
        // The order of checks sets priority. An active Chromecast wins even on mobile data.
        // Otherwise mobile data selects mobileDataStreamQuality, and every other case falls
        // through to wifiStreamQuality.
        val type = deviceTypeUtil.activeDeviceType
        return when {
            (type == DeviceType.CHROMECAST) -> appPreferences.chromecastStreamQuality
            (netInfo.isOnMobileData) -> appPreferences.mobileDataStreamQuality
            else -> appPreferences.wifiStreamQuality
        }
    }

    @Provides
    @Named("capabilities")
    fun provideCapabilities(
            deviceTypeUtil: DeviceTypeUtil,
            capabilitiesInfoUtil: CapabilitiesInfoUtil
    ): Capabilities {
        // Capabilities are looked up for the device type that is active at injection time and then
        // wrapped in the API Capabilities model.
        val deviceCapabilities = capabilitiesInfoUtil.getDeviceCapabilities(deviceTypeUtil.activeDeviceType)
        return Capabilities(deviceCapabilities)
    }

    @Provides
    @Named("deviceTypeFromUtils")
    fun provideDeviceTypeFromUtils(deviceTypeUtil: DeviceTypeUtil): DeviceType {
        return deviceTypeUtil.activeDeviceType
    }

    @Provides
    @Reusable
    @Named("collectorPlaybackTimeoutPeriodS")
    fun provideCollectorPlaybackTimeoutPeriodS(preferenceUtil2: PreferenceUtil2): Int {
            return preferenceUtil2.debugCollectorPlaybackTimeoutPeriodS
    }

    @Provides
    @Named("audioLanguage")
    fun provideAudioLanguage(preferenceUtil2: PreferenceUtil2): String = preferenceUtil2.audioLanguage

    @Provides
    @Named("isChromecastActive")
    fun provideIsChromecastActive(): Boolean {
        // Reads global casting state through a static call rather than an injected dependency, so
        // it is evaluated fresh on each injection.
        return CastingStatus.isCasting()
    }

    @Provides
    @Named("displayVideoInfo")
    fun provideDisplayVideoInfo(appPreferences: AppPreferences): Boolean {
        return appPreferences.isDisplayVideoInfo
    }

    @Provides
   @Named("useUnsafeDataSourceFactory")
    fun provideUseUnsafeDataSourceFactory(appPreferences: AppPreferences): Boolean {
        // True whenever any custom API URL is set, whatever its value. A null customApiUrl yields
        // false.
        return appPreferences.customApiUrl != null
    }

    /**
     * Device type specification.
     */
    @Provides
    @Reusable
    @Named("deviceType")
    fun provideDeviceType(): String {
        return "androidportable"
    }

    /**
     * Whether the app should use TS overrun.
     */
    @Provides
    @Reusable
    @Named("usesTsOverrun")
    fun provideUsesTsOverrun(): Boolean {
        return true
    }
}
