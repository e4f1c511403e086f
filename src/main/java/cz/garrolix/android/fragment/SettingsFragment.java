/*
 * Preference screen built from R.xml.preferences. It fills the three stream-quality lists from the
 * API, keeps those lists' summaries equal to the chosen entry, and reacts to changed settings.
 * onCreate removes the picture-in-picture option below Android O, starts the quality fetch,
 * removes the Chromecast quality entry from grouped preferences, and sets the H.265 checkbox from
 * decoder support. The change listener is registered only while resumed. Each change refreshes the
 * summary, then runs key-specific work: a restart dialog, a toast, a playlist reload with cache
 * clearing, a subtitle update or a quality-change bus event. Every key is finally reported to
 * mConfigUtil.
 */
package cz.garrolix.android.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cz.garrolix.android.BuildConfig;
import cz.garrolix.android.R;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.formatsupport.FormatSupport;
import cz.garrolix.android.mobile.core.containers.TimeShiftContainer;
import cz.garrolix.android.mobile.core.event.StreamQualityChangeEvent;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.mobile.core.util.Util;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.QualityPreference;
import cz.garrolix.android.repository.TsRepository;
import cz.garrolix.android.screens.video.SubtitleConfigurationManager;
import cz.garrolix.android.util.ApiWrapper;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.ConfigUtil;
import cz.garrolix.android.util.Security;
import cz.garrolix.android.util.SimpleAlertDialog;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.StreamQuality;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class SettingsFragment extends PreferenceFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String KEY_PREF_GRID = "channels_preference";
    public static final String KEY_PREF_SHOW_DISABLED_CHANNELS = "channels_show_disabled_preference";
    public static final String KEY_PREF_STREAM = "stream_preference";
    public static final String KEY_PREF_PIP = "pip_preference";
    public static final String KEY_PREF_H265 = "h265_enabled";
    public static final String KEY_PREF_WIFI_STREAM_QUALITIES = "stream_wifi_quality_preference";
    public static final String KEY_PREF_MOBILE_DATA_STREAM_QUALITIES = "stream_mobile_data_quality_preference";
    public static final String KEY_PREF_CHROMECAST_STREAM_QUALITIES = "stream_chromecast_quality_preference";
    public static final String KEY_PREF_WIFI_ONLY = "wifi_only_preference";
    public static final String KEY_PREF_DISPLAY_HORIZONTAL = "display_horizontal_preference";
    public static final int SCREEN_ORIENTATION_SYSTEM = 0;
    public static final int SCREEN_ORIENTATION_PORTRAIT = 3;
    public static final int SCREEN_ORIENTATION_LANDSCAPE = 2;
    public static final int SCREEN_ORIENTATION_SENSOR = 1;
    /**
     * Quality ids stored as strings; populateQualityPreferenceList writes them in place of the
     * "-1" value.
     */
    public static final String WIFI_QUALITY_DEFAULT = "40";
    public static final String MOBILE_DATA_QUALITY_DEFAULT = "10";
    public static final String CHROMECAST_QUALITY_DEFAULT = "40";

    /**
     * Tag used to show the restart dialog in the activity's support fragment manager.
     */
    private static final String RESTART_DIALOG_TAG = "restart";

    @Inject
    Context mContext;
    @Inject
    Resources mResources;
    @Inject
    AppPreferences mAppPreferences;
    @Inject
    RestartWrapper mRestartWrapper;
    @Inject
    MainThreadBus mBus;
    @Inject
    Security mSecurity;
    @Inject
    ApiCalls mApi;
    @Inject
    ConfigUtil mConfigUtil;
    @Inject
    ToastFactory mToastFactory;
    @Inject
    TsRepository tsRepository;

    @Inject
    ApiWrapper mApiWrapper;

    /**
     * Key that updatePreference compares with to find the screen orientation list.
     */
    @Inject
    @Named("screenOrientationKeyStr")
    String mScreenOrientationKeyStr;

    @Inject
    @Named("mobileDataWarningsKeyStr")
    String mMobileDataWarningsKeyStr;

    @Inject
    CapabilitiesInfoUtil mCapabilitiesInfoUtil;

    @Inject
    FormatSupport mFormatSupport;

    @Inject
    SubtitleConfigurationManager subtitleConfigurationManager;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The application component injects the fields before super.onCreate and before any
        // preference work below reads them.
        ComponentUtil.getApplicationComponent(this).inject(this);
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        // Picture-in-picture is removed from the player category below API level 26. The null
        // checks tolerate a missing category or preference.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PreferenceCategory playerCategory = (PreferenceCategory) findPreference(getString(R.string.prefs_player_cat_key));
            Preference pip = findPreference(KEY_PREF_PIP);
            if(playerCategory != null && pip != null)
                playerCategory.removePreference(pip);
        }

        // The fetch is asynchronous, so list entries arrive later. updatePreferences runs at once
        // with what the XML provides.
        callGetStreamQualities();
        updatePreferences(true);
        setH265PreferenceStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any quality or playlist request still running, so its callback cannot touch a
        // destroyed fragment.
        disposables.clear();
    }

    private void callGetStreamQualities() {
        // A failure is only logged, and the quality lists are left as they are.
        Disposable disposable = mApi.getStreamQualities().compose(Util.applySchedulers())
                .subscribe(streamQualities -> {
                    Timber.d("Stream qualities downloaded.");
                    populateQualityPreferenceList(streamQualities);
                }, throwable -> Timber.d("Cannot get stream qualities."));
        disposables.add(disposable);
    }

    private void populateQualityPreferenceList(List<StreamQuality> qualities) {

        PreferenceManager preferenceManager = this.getPreferenceManager();
        QualityPreference mobilePreference = (QualityPreference) preferenceManager.findPreference(KEY_PREF_MOBILE_DATA_STREAM_QUALITIES);
        QualityPreference wifiPreference = (QualityPreference) preferenceManager.findPreference(KEY_PREF_WIFI_STREAM_QUALITIES);
        QualityPreference chromecastPreference = (QualityPreference) preferenceManager.findPreference(KEY_PREF_CHROMECAST_STREAM_QUALITIES);

        // "-1" is treated as no choice made yet. For example, a mobile value of "-1" becomes "10"
        // and a Wi-Fi value of "-1" becomes "40".
        if (mobilePreference.getValue().equals("-1")) mobilePreference.setValue(MOBILE_DATA_QUALITY_DEFAULT);
        if (wifiPreference.getValue().equals("-1")) wifiPreference.setValue(WIFI_QUALITY_DEFAULT);
        if (chromecastPreference.getValue().equals("-1")) chromecastPreference.setValue(CHROMECAST_QUALITY_DEFAULT);

        List<CharSequence> listOfQualityNames = new ArrayList<>();
        List<CharSequence> listOfQualityIds = new ArrayList<>();

        // Names and ids are built in the same order, so entry i labels value i. For example,
        // qualities with ids "10" and "40" named A and B give entries [A, B] and values ["10",
        // "40"].
        for (StreamQuality quality : qualities) {
            listOfQualityNames.add(quality.getName());
            listOfQualityIds.add(quality.getId());
        }

        List<QualityPreference> qualityPreferences = Arrays.asList(mobilePreference, wifiPreference, chromecastPreference);

        for (QualityPreference preference : qualityPreferences) {
            preference.setEntries(listOfQualityNames.toArray(new CharSequence[0]));
            preference.setEntryValues(listOfQualityIds.toArray(new CharSequence[0]));
            // The summary is refreshed now, because getEntry can only match the stored value to a
            // name after the entries are set.
            updatePreference(preference, preference.getKey());
        }
    }

    /**
     * Top-level preferences that are not groups get their summary refreshed. Inside each group,
     * the Chromecast quality preference is removed. Runs from onCreate and again from every
     * onResume.
     */
    private void updatePreferences(boolean removePreference) {
        Preference preference;
        PreferenceScreen preferenceScreen = getPreferenceScreen();

        for (int i = 0; i < getPreferenceScreen().getPreferenceCount(); i++) {
            preference = preferenceScreen.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                PreferenceGroup preferenceGroup = (PreferenceGroup) preference;
                for (int j = 0; j < preferenceGroup.getPreferenceCount(); j++) {
                    preference = preferenceGroup.getPreference(j);
                    if(preference.getKey().equals(KEY_PREF_CHROMECAST_STREAM_QUALITIES))
                        preferenceGroup.removePreference(preference);
                }
            } else {
                updatePreference(preference, preference.getKey());
            }
        }
    }

    /**
     * Only a ListPreference whose key is the orientation key or one of the three quality keys gets
     * its summary set to the selected entry's label; all other preferences are left alone. A null
     * preference, which findPreference returns for keys not on this screen, is ignored.
     */
    private void updatePreference(Preference preference, String key) {
        if (preference == null) {
            return;
        }
        if (preference instanceof ListPreference) {
            if (key != null && key.equals(mScreenOrientationKeyStr)) {
                ListPreference listPreference = (ListPreference) preference;
                listPreference.setSummary(listPreference.getEntry());
            }
            if (key != null && key.equals(KEY_PREF_MOBILE_DATA_STREAM_QUALITIES)) {
                ListPreference listPreference = (ListPreference) preference;
                listPreference.setSummary(listPreference.getEntry());
            }
            if (key != null && key.equals(KEY_PREF_WIFI_STREAM_QUALITIES)) {
                ListPreference listPreference = (ListPreference) preference;
                listPreference.setSummary(listPreference.getEntry());
            }
            if (key != null && key.equals(KEY_PREF_CHROMECAST_STREAM_QUALITIES)) {
                ListPreference listPreference = (ListPreference) preference;
                listPreference.setSummary(listPreference.getEntry());
            }
        }
    }

    /**
     * Scans one level into each group for the H.265 checkbox and enables it only when
     * mFormatSupport reports H.265 support for the profile from BuildConfig.
     */
    private void setH265PreferenceStatus() {
        Preference preference;
        PreferenceScreen preferenceScreen = getPreferenceScreen();

        for (int i = 0; i < getPreferenceScreen().getPreferenceCount(); i++) {
            preference = preferenceScreen.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                PreferenceGroup preferenceGroup = (PreferenceGroup) preference;
                for (int j = 0; j < preferenceGroup.getPreferenceCount(); j++) {
                    preference = preferenceGroup.getPreference(j);
                    String key = preference.getKey();
                    if(key.equals(mResources.getString(R.string.prefs_h265_enabled_key))) {
                        final CheckBoxPreference pref = (CheckBoxPreference) preference;
                        // only enabled if h265 is supported
                        boolean h265Supported = mFormatSupport.isH265Supported(BuildConfig.H265_REQUIRED_PROFILE, 4096);
                        pref.setEnabled(h265Supported);
                        if(!h265Supported) {
                            pref.setChecked(false);
                            pref.setSummary(R.string.prefs_h265_enabled_summary_unsupported);
                            // Runs from onCreate, before onResume registers the change listener.
                            // Forcing the checkbox off here therefore does not trigger the restart
                            // dialog, and the stored app setting is forced off as well.
                            mAppPreferences.setH265Enabled(false);
                        }
                    } else if(key.equals(mResources.getString(R.string.prefs_h265_enabled_key))) {
                        preferenceGroup.removePreference(preference);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Changes are handled only while the screen is resumed; onPause unregisters. Summaries are
        // refreshed because values may have changed while the screen was paused.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        updatePreferences(false);
    }

    @Override
    public void onPause() {
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // findPreference may return null for a key not shown on this screen; updatePreference then
        // does nothing.
        Preference pref = findPreference(key);
        updatePreference(pref, key);

        String h265Key = mResources.getString(R.string.prefs_h265_enabled_key);
        if(key != null && key.equals(h265Key)) {
            // Changing H.265 needs a restart. The dialog cannot be cancelled, and dismissing it
            // restarts the app through mRestartWrapper.
            SimpleAlertDialog dialog = new SimpleAlertDialog();
            dialog.setUp(mResources.getString(R.string.restart_needed_title), mResources.getString(R.string.restart_needed_msg));
            dialog.setCancelable(false);
            dialog.setOnDismissListener(() -> mRestartWrapper.restart());
            dialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), RESTART_DIALOG_TAG);
        }

        // Turning mobile data warnings off shows a long toast, and turning them on shows nothing.
        // The cast expects this key to belong to a checkbox on this screen.
        if(key != null && key.equals(mMobileDataWarningsKeyStr)) {
            if(!((CheckBoxPreference)pref).isChecked()) {
                mToastFactory.make(R.string.mobile_data_warning, Toast.LENGTH_LONG).show();
            }
        }

        // The string cases are the same values as KEY_PREF_STREAM and
        // KEY_PREF_SHOW_DISABLED_CHANNELS above.
        switch (key) {
            case "stream_preference":
                // A new stream setting reloads the playlists and saves them. It also clears the
                // time-shift container and the TS repository cache, so data fetched under the old
                // setting is not reused.
                Disposable disposable = mApiWrapper.getPlaylists()
                        .compose(Util.applySchedulers())
                        .subscribe(cz.garrolix.android.util.Util::savePlaylistData
                                , throwable -> Timber.w(throwable, "cannot get new playlist")
                        );
                disposables.add(disposable);
                TimeShiftContainer.INSTANCE.clear();
                tsRepository.clearCache();
                break;

            case "channels_show_disabled_preference":
                // Reads the stored flag and defaults to true when the key is missing.
                Data.getInstance().setShowLockedChannels(sharedPreferences.getBoolean("channels_show_disabled_preference", true));
                break;

            case "prefs_subtitle_position_key":
            case "prefs_subtitle_background_color_key":
            case "prefs_subtitle_text_size_key":
            case "prefs_subtitle_color_key":
                // All four subtitle appearance keys share one update of the subtitle
                // configuration.
                subtitleConfigurationManager.update();
                break;

            case KEY_PREF_MOBILE_DATA_STREAM_QUALITIES:
            case KEY_PREF_WIFI_STREAM_QUALITIES:
            case KEY_PREF_CHROMECAST_STREAM_QUALITIES:
                // Any of the three quality lists posts one event without a payload, so subscribers
                // must read the new value themselves.
                mBus.post(new StreamQualityChangeEvent());
                break;
        }

        // Runs for every key, after the key-specific handling above.
        mConfigUtil.sendChangePreference(key);
    }
}
