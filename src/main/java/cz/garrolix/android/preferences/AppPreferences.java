/*
 * Reads and writes app settings in the application's default SharedPreferences: playback and
 * display flags, rating-prompt data, the last channel, record, player, orientation and H.265
 * choices, per-id format support results and stream quality levels. Most keys are fixed strings.
 * Three keys (mobile data warnings, H.265 and screen orientation) are supplied by name through
 * injection, so they must match the keys used wherever else those settings are written. Getters
 * fall back to a default when a key is absent. Most setters write with apply, which returns before
 * the disk write; a few use commit, which writes synchronously.
 */
package cz.garrolix.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

@Deprecated
@Singleton
public class AppPreferences {
    private static final String START_COUNT_KEY = "start_count";
    private static final String NEVER_RATE_KEY = "never_rate";
    private static final String DISPLAY_VIDEO_INFO_KEY = "display_video_info";
    private static final String DISPLAY_RESOURCES_INFO_KEY = "display_resources_info";
    private static final String DEBUG_MODE_ENABLED_KEY = "debug_mode_enabled";
    private static final String DISPLAY_MEMORY_DETAILS_KEY = "display_memory_details";

    private static final String LAST_CHANNEL_KEY = "last_channel";
    private static final String RECORD_ID = "record_id";
    private static final String LAST_ORIENTATION = "last_orientation";
    private static final String LAST_H265 = "last_h265";
    private static final String LAST_PLAYER = "last_player";

    private static final String FORMAT_SUPPORTED_KEY_PREFIX = "format_checked_2_fix";

    /**
     * Shared by every getter and setter and resolved once from the context in the constructor.
     */
    private final SharedPreferences mPreferences;
    private final String mMobileDataWarningsKeyStr;
    private final String mH265EnabledKeyStr;
    private final String mScreenOrientationKeyStr;

    @Inject
    AppPreferences(Context context,
                          @Named("mobileDataWarningsKeyStr") String mobileDataWarningsKeyStr,
                          @Named("h265EnabledKeyStr") String h265EnabledKeyStr,
                          @Named("screenOrientationKeyStr") String screenOrientationKeyStr) {
        this.mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mMobileDataWarningsKeyStr = mobileDataWarningsKeyStr;
        mH265EnabledKeyStr = h265EnabledKeyStr;
        mScreenOrientationKeyStr = screenOrientationKeyStr;
    }

    /**
     * A URL stored under API_URL wins; the built-in address is returned only when that key is
     * absent and getCustomApiUrl yields null.
     */
    public String getApiUrl() {
        String customApiUrl = getCustomApiUrl();
        return customApiUrl == null ? "https://api.tvservice.example/" : customApiUrl;
    }

    public String getCustomApiUrl() {
        return mPreferences.getString("API_URL", null);
    }

    public boolean getPrefGrid() {
        return mPreferences.getBoolean("channels_preference", false);
    }

    /**
     * Uses commit, so the value is on storage before the method returns, unlike the apply-based
     * setters.
     */
    public void setPrefGrid(boolean pref) {
        mPreferences.edit().putBoolean("channels_preference", pref).commit();
    }


    /**
     * The caller supplies the default, so the result before anything is saved depends on the
     * argument.
     */
    public boolean isFirstStart(boolean defaultValue) {
        return mPreferences.getBoolean("FIRST_START", defaultValue);
    }

    public void setFirstStart(boolean firstStart) {
        mPreferences.edit().putBoolean("FIRST_START", firstStart).apply();
    }

    /**
     * The orientation is stored as a string and defaults to "0". For example, stored "2" returns
     * 2, while stored "x" is logged and returns 0.
     */
    public int getOrientation() {
        try {
            return Integer.valueOf(
                mPreferences.getString(mScreenOrientationKeyStr, String.valueOf(0)));
        } catch (NumberFormatException e) {
            Timber.w(Log.getStackTraceString(e));
            return 0;
        }
    }

    /**
     * Takes a string so that getOrientation can parse it back; a value that isn't an integer reads
     * back as 0.
     */
    public void setOrientation(String orientation) {
        mPreferences.edit().putString(mScreenOrientationKeyStr, orientation).apply();
    }

    public boolean getHorizontalOrientation() {
        return mPreferences.getBoolean("display_horizontal_preference", false);
    }

    public int getStartCount() {
        return mPreferences.getInt(START_COUNT_KEY, 0);
    }

    public void setStartCount(int startCount) {
        mPreferences.edit().putInt(START_COUNT_KEY, startCount).apply();
    }

    public boolean isNeverRate() {
        return mPreferences.getBoolean(NEVER_RATE_KEY, false);
    }

    public void setNeverRate(boolean neverRate) {
        mPreferences.edit().putBoolean(NEVER_RATE_KEY, neverRate).apply();
    }

    public boolean isDisplayVideoInfo() {
        return mPreferences.getBoolean(DISPLAY_VIDEO_INFO_KEY, false);
    }

    public void setDisplayVideoInfo(boolean isDisplay) {
        mPreferences
            .edit()
            .putBoolean(DISPLAY_VIDEO_INFO_KEY, isDisplay)
            .apply();
    }

    public boolean isDisplayResourcesInfo() {
        return mPreferences.getBoolean(DISPLAY_RESOURCES_INFO_KEY, false);
    }

    public void setDisplayResourcesInfo(boolean display) {
        mPreferences
            .edit()
            .putBoolean(DISPLAY_RESOURCES_INFO_KEY, display)
            .apply();
    }

    public boolean isDebugModeEnabled() {
        return mPreferences.getBoolean(DEBUG_MODE_ENABLED_KEY, false);
    }

    public void setDebugModeEnabled(boolean enabled) {
        mPreferences.edit()
            .putBoolean(DEBUG_MODE_ENABLED_KEY, enabled)
            .apply();
    }

    public boolean isDisplayMemoryDetails() {
        return mPreferences.getBoolean(DISPLAY_MEMORY_DETAILS_KEY, false);
    }

    public void setDisplayMemoryDetails(boolean display) {
        mPreferences
            .edit()
            .putBoolean(DISPLAY_MEMORY_DETAILS_KEY, display)
            .apply();
    }

    public void setIdChannel(String id) {
        mPreferences.edit().putString(LAST_CHANNEL_KEY, id).apply();
    }

    /**
     * Returns null when no channel has been saved.
     */
    public String getIdChannel() {
        return mPreferences.getString(LAST_CHANNEL_KEY, null);
    }

    public void setIdRecord(String idRecord) {
        mPreferences.edit().putString(RECORD_ID, idRecord).apply();
    }

    public String getLastOrientation() {
        return mPreferences.getString(LAST_ORIENTATION, null);
    }

    public void setLastOrientation(String lastOrientation) {
        mPreferences.edit().putString(LAST_ORIENTATION, lastOrientation).apply();
    }

    public String getLastH265() {
        return mPreferences.getString(LAST_H265, null);
    }

    public void setLastH265(String lastH265) {
        mPreferences.edit().putString(LAST_H265, lastH265).apply();
    }

    public String getLastPlayer() {
        return mPreferences.getString(LAST_PLAYER, null);
    }

    public void setLastPlayer(String lastPlayer) {
        mPreferences.edit().putString(LAST_PLAYER, lastPlayer).apply();
    }

    public String getIdRecord() {
        return mPreferences.getString(RECORD_ID, null);
    }

    /**
     * Builds per-id keys. For example, id "42" gives "format_checked_2_fix_42". A null id puts the
     * text "null" in place of the id, through string concatenation.
     */
    private String appendId(String prefix, String id) {
        return prefix + "_" + id;
    }

    /**
     * Tri-state result: null means no result was ever saved for this id; otherwise the stored flag
     * is returned. Callers must null-check before unboxing.
     */
    public Boolean isFormatSupported(String id) {
        String key = appendId(FORMAT_SUPPORTED_KEY_PREFIX, id);
        if (!mPreferences.contains(key)) {
            return null;
        } else {
            return mPreferences.getBoolean(key, false);
        }
    }

    /**
     * With commit true the write is synchronous before returning; with false it goes through
     * apply, whose disk write finishes later.
     */
    public void setFormatSupported(String id, boolean supported, boolean commit) {
        String key = appendId(FORMAT_SUPPORTED_KEY_PREFIX, id);
        SharedPreferences.Editor editor = mPreferences.edit().putBoolean(key, supported);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Defaults to the asynchronous apply path.
     */
    public void setFormatSupported(String id, boolean supported) {
        setFormatSupported(id, supported, false);
    }

    /**
     * Defaults to true, so warnings are on while the key has never been written.
     */
    public boolean isMobileDataWarnings() {
        return mPreferences.getBoolean(mMobileDataWarningsKeyStr, true);
    }

    public boolean isPlaybackOnWifiOnly() {
        return mPreferences.getBoolean("wifi_only_preference", false);
    }

    public boolean isH265Enabled() {
        return mPreferences.getBoolean(mH265EnabledKeyStr, false);
    }

    /**
     * Committed synchronously, like setPrefGrid.
     */
    public void setH265Enabled(boolean h265Enabled) {
        mPreferences.edit()
                .putBoolean(mH265EnabledKeyStr, h265Enabled)
                .commit();
    }

    /**
     * Removes the key entirely, so getHorizontalOrientation falls back to false afterwards; the
     * removal is committed synchronously.
     */
    public void removeHorizontalPreferencies() {
        mPreferences.edit().remove("display_horizontal_preference").commit();
    }

    /**
     * Quality is stored as a string and parsed, with "10" used when the key is absent.
     * Integer.valueOf throws NumberFormatException on non-numeric text, and that exception reaches
     * the caller here, since only getOrientation catches it.
     */
    public int getMobileDataStreamQuality() {
        return Integer.valueOf(mPreferences.getString("stream_mobile_data_quality_preference", "10"));
    }

    /**
     * Same parsing rule as the mobile data quality, with a default of "40".
     */
    public int getWifiStreamQuality() {
        return Integer.valueOf(mPreferences.getString("stream_wifi_quality_preference", "40"));
    }

    /**
     * Same parsing rule as the mobile data quality, with a default of "40".
     */
    public int getChromecastStreamQuality() {
        return Integer.valueOf(mPreferences.getString("stream_chromecast_quality_preference", "40"));
    }

    /**
     * Defaults to true when the key has never been written.
     */
    public boolean isPipEnabled() {
        return mPreferences.getBoolean("pip_preference", true);
    }
}
