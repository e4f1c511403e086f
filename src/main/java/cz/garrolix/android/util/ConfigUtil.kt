/*
 * Turns stored preferences into string maps for ConfigReporter. checkPreferences sends a full
 * snapshot on each call, and sendChangePreference sends a one-entry map holding only the changed
 * key, which may be null.
 */
package cz.garrolix.android.util

import cz.garrolix.android.collector.reporter.ConfigReporter
import cz.garrolix.android.preferences.AppPreferences
import timber.log.Timber

/**
 * Reports the app configuration to the collector.
 */
class ConfigUtil(private val configReporter: ConfigReporter, private val appPreferences: AppPreferences) {

    /**
     * Sends the current settings. A stream quality stored in a form that cannot be read is
     * reported as null.
     */
    fun checkPreferences() {
        // Flags and orientation go through toString(), so every value in the map is either a
        // String or null.
        configReporter.sendToCollector(mapOf(
                "mobileDataStreamQuality" to readQuality { appPreferences.mobileDataStreamQuality },
                "wifiStreamQuality" to readQuality { appPreferences.wifiStreamQuality },
                "chromecastStreamQuality" to readQuality { appPreferences.chromecastStreamQuality },
                "h265Enabled" to appPreferences.isH265Enabled.toString(),
                "playbackOnWifiOnly" to appPreferences.isPlaybackOnWifiOnly.toString(),
                "mobileDataWarnings" to appPreferences.isMobileDataWarnings.toString(),
                "pipEnabled" to appPreferences.isPipEnabled.toString(),
                "orientation" to appPreferences.orientation.toString()
        ))
    }

    fun sendChangePreference(key: String?) {
        configReporter.sendToCollector(mapOf("changedPreference" to key))
    }

    /**
     * The getter comes in as a lambda so that it runs inside the try. Calling it at the call site
     * would throw before the catch could apply.
     */
    private fun readQuality(quality: () -> Int): String? = try {
        quality().toString()
    } catch (e: NumberFormatException) {
        Timber.w(e, "stream quality preference is not a number")
        null
    }
}
