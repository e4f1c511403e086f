/*
 * Stores typed app settings in one injected SharedPreferences, exposing each one as a delegated
 * property backed by an inner delegate class bound to a string key. A read goes straight to the
 * store and falls back to the delegate's default. A write opens an editor and calls apply(), so
 * this object caches nothing and each read reflects the latest applied value.
 */
package cz.garrolix.android.preferences

import android.content.SharedPreferences
import dagger.Reusable
import javax.inject.Inject
import kotlin.reflect.KProperty

@Reusable
class PreferenceUtil2 @Inject constructor(private val preferences: SharedPreferences) {

    /**
     * Keys are public constants so the same strings can be used outside this class; renaming one
     * leaves values saved under the old key unread.
     */
    companion object {
        const val COLLECTOR_HTTPS_URL_KEY = "debug_collector_https_url"
        const val COLLECTOR_REPORT_PERIOD_S_KEY = "debug_collector_report_period_s"
        const val COLLECTOR_PLAYBACK_TIMEOUT_PERIOD_S_KEY = "debug_collector_playback_timeout_period_s"

        const val PREFERENCE_AUDIO_LANGUAGE = "prefs_audio_language_key"

        const val PREFERENCE_SELECTED_SUBTITLE_TRACK = "prefs_selected_subtitle_track"

        const val PREFERENCE_SUBTITLES_COLOR = "prefs_subtitle_color_key"
        const val PREFERENCE_SUBTITLES_TEXT_SIZE = "prefs_subtitle_text_size_key"
        const val PREFERENCE_SUBTITLES_BACKGROUND_COLOR = "prefs_subtitle_background_color_key"
        const val PREFERENCE_SELECTED_SUBTITLE_POSITION = "prefs_subtitle_position_key"
    }

    var debugCollectorHttpsUrl by StringProperty(COLLECTOR_HTTPS_URL_KEY, "")
    var debugCollectorReportPeriodS by IntProperty(COLLECTOR_REPORT_PERIOD_S_KEY, 60)
    var debugCollectorPlaybackTimeoutPeriodS by IntProperty(COLLECTOR_PLAYBACK_TIMEOUT_PERIOD_S_KEY, 60)

    /**
     * This key is written inline rather than as a companion constant.
     */
    var debugLogs by BooleanProperty("pref_debug_logs", false)

    var audioLanguage: String by StringProperty(PREFERENCE_AUDIO_LANGUAGE, "default")

    /**
     * Defaults to null, so a track counts as selected only once a value has been stored.
     */
    var selectedSubtitleTrack: String? by NullableStringProperty(PREFERENCE_SELECTED_SUBTITLE_TRACK, null)

    // maybe make to use an enum and save ranks of the color (not text)?
    val subtitlesColor: String by StringProperty(PREFERENCE_SUBTITLES_COLOR, "1")
    /**
     * These read-only values can only be written elsewhere through the same key constants.
     */
    val subtitlesTextSize: String by StringProperty(PREFERENCE_SUBTITLES_TEXT_SIZE, "1")
    val subtitlesBackgroundColor: String by StringProperty(PREFERENCE_SUBTITLES_BACKGROUND_COLOR, "1")

    val subtitlesPosition: String by StringProperty(PREFERENCE_SELECTED_SUBTITLE_POSITION, "3")


    /**
     * Delegates are inner classes so they can reach the outer preferences field.
     */
    inner class BooleanProperty(private val key: String, private val defaultValue: Boolean) {

        operator fun getValue(preferenceUtil2: PreferenceUtil2, prop: KProperty<*>): Boolean {
            return preferences.getBoolean(key, defaultValue)
        }

        operator fun setValue(preferenceUtil2: PreferenceUtil2, prop: KProperty<*>, newValue: Boolean) {
            // apply() updates the in-memory values at once and writes to disk asynchronously, so a
            // read right after a set sees the new value.
            preferences.edit().putBoolean(key, newValue).apply()
        }
    }


    inner class StringProperty(private val key: String, private val defaultValue: String) {

        operator fun getValue(preferenceUtil2: PreferenceUtil2, prop: KProperty<*>): String {
            // The elvis operator keeps the return type non-null if the stored entry is null.
            return preferences.getString(key, defaultValue) ?: defaultValue
        }

        operator fun setValue(preferenceUtil2: PreferenceUtil2, prop: KProperty<*>, newValue: String) {
            preferences.edit().putString(key, newValue).apply()
        }
    }

    inner class NullableStringProperty(private val key: String, private val defaultValue: String?) {

        operator fun getValue(preferenceUtil2: PreferenceUtil2, prop: KProperty<*>): String? {
            return preferences.getString(key, defaultValue) ?: defaultValue
        }

        operator fun setValue(preferenceUtil2: PreferenceUtil2, prop: KProperty<*>, newValue: String?) {
            // Passing null to putString removes the key, so the next read returns the default.
            preferences.edit().putString(key, newValue).apply()
        }
    }


    inner class IntProperty(private val key: String, private val defaultValue: Int) {

        operator fun getValue(preferenceUtil2: PreferenceUtil2, prop: KProperty<*>): Int {
            // Reading a key stored with a non-int type throws ClassCastException.
            return preferences.getInt(key, defaultValue)
        }

        operator fun setValue(preferenceUtil2: PreferenceUtil2, prop: KProperty<*>, newValue: Int) {
            preferences.edit().putInt(key, newValue).apply()
        }
    }

}
