/*
 * A screen of debug controls, each section bound from the one inflated layout and wired to a click
 * handler that reads or flips a stored setting. Text fields are filled with stored values on
 * creation and written back only when their save buttons are tapped. Number fields go through
 * number, so bad input keeps the old value. DRM calls run as Rx subscriptions held in one
 * CompositeDisposable, which onDestroy clears. Outcomes are reported through toast, which prefixes
 * the button's label.
 */
package cz.garrolix.android.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cz.garrolix.android.R;
import cz.garrolix.android.databinding.ActivityDebugBinding;
import cz.garrolix.android.databinding.ActivityDebugCollectorBinding;
import cz.garrolix.android.databinding.ActivityDebugDeleteCacheBinding;
import cz.garrolix.android.databinding.ActivityDebugDrmBinding;
import cz.garrolix.android.databinding.ActivityDebugInfoBinding;
import cz.garrolix.android.databinding.ActivityDebugMobileDataBinding;
import cz.garrolix.android.databinding.ActivityDebugStartCountRateDialogBinding;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.mobile.core.util.Util;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.PreferenceUtil2;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.util.UiConstantsProvider;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfoDebug;
import cz.garrolix.android.utils.netinfo.NetInfoProvider;
import cz.garrolix.androidapi.ApiCalls;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.io.FilesKt;

/**
 * Debug settings: collector endpoint and periods, caches, DRM registration, info overlays,
 * simulated mobile data and the rate-dialog start count.
 */
public class DebugActivity extends AppCompatActivity {

    @Inject ApiCalls mApi;
    @Inject AppPreferences mAppPreferences;
    @Inject PreferenceUtil2 preferenceUtil2;
    @Inject NetInfoProvider mNetInfoProvider;
    @Inject ToastFactory mToastFactory;
    /**
     * Three separately named directories, each wiped by its own button. deleteRecursively removes
     * the directory itself as well as its contents.
     */
    @Inject @Named("cacheDir") File mCacheDir;
    @Inject @Named("httpCacheDir") File mHttpCacheDir;
    @Inject @Named("picassoCacheDir") File mPicassoCacheDir;
    @Inject UiConstantsProvider mUiConstantsProvider;
    @Inject @Named("mobileDataTimer") SimpleRepeatedTimer mMobileDataTimer;
    @Inject RestartWrapper mRestartWrapper;

    /**
     * Holds only the DRM register and unregister subscriptions. Clearing it in onDestroy disposes
     * any call still running, so a late result no longer reaches its toast.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the fields are set before any listener below
        // can run.
        ComponentUtil.createActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
        ActivityDebugBinding binding = ActivityDebugBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.debugRestart.setOnClickListener(v -> mRestartWrapper.restart());

        // The section bindings are bound to the same root, so their views are looked up inside the
        // single layout inflated above rather than inflated again.
        ActivityDebugCollectorBinding collector = ActivityDebugCollectorBinding.bind(binding.getRoot());
        collector.debugCollectorHttpsUrl.setText(preferenceUtil2.getDebugCollectorHttpsUrl());
        collector.debugCollectorReportPeriodS.setText(String.valueOf(preferenceUtil2.getDebugCollectorReportPeriodS()));
        collector.debugCollectorPlaybackTimeoutPeriodS.setText(String.valueOf(preferenceUtil2.getDebugCollectorPlaybackTimeoutPeriodS()));
        // The text is passed on as typed, with no trimming or check.
        collector.debugSaveCollectorHttpsUrl.setOnClickListener(v ->
                preferenceUtil2.setDebugCollectorHttpsUrl(collector.debugCollectorHttpsUrl.getText().toString()));
        // A field that does not parse writes the stored value back unchanged. For example, "abc"
        // leaves a stored period of 30 at 30 and shows a toast.
        collector.debugSaveCollectorReportPeriodS.setOnClickListener(v ->
                preferenceUtil2.setDebugCollectorReportPeriodS(number(collector.debugCollectorReportPeriodS, preferenceUtil2.getDebugCollectorReportPeriodS())));
        collector.debugSaveCollectorPlaybackTimeoutPeriodS.setOnClickListener(v ->
                preferenceUtil2.setDebugCollectorPlaybackTimeoutPeriodS(number(collector.debugCollectorPlaybackTimeoutPeriodS, preferenceUtil2.getDebugCollectorPlaybackTimeoutPeriodS())));

        ActivityDebugDeleteCacheBinding cache = ActivityDebugDeleteCacheBinding.bind(binding.getRoot());
        cache.debugDeleteCache.setOnClickListener(v -> delete(cache.debugDeleteCache, mCacheDir));
        cache.debugDeleteHttpCache.setOnClickListener(v -> delete(cache.debugDeleteHttpCache, mHttpCacheDir));
        cache.debugDeletePicassoCache.setOnClickListener(v -> delete(cache.debugDeletePicassoCache, mPicassoCacheDir));

        ActivityDebugDrmBinding drm = ActivityDebugDrmBinding.bind(binding.getRoot());
        // Each tap starts a new request and adds it to disposables. Success shows OK, and failure
        // shows the error's message.
        drm.debugRegisterToDrm.setOnClickListener(v -> disposables.add(mApi.registerForDrm("widevine")
                .compose(Util.applySchedulers())
                .subscribe(result -> toast(drm.debugRegisterToDrm, "OK"), e -> toast(drm.debugRegisterToDrm, e.getMessage()))));
        // Unlike registering, success here shows the result the call returns.
        drm.debugUnregisterFromDrm.setOnClickListener(v -> disposables.add(mApi.unregisterFromDrm()
                .compose(Util.applySchedulers())
                .subscribe(result -> toast(drm.debugUnregisterFromDrm, result), e -> toast(drm.debugUnregisterFromDrm, e.getMessage()))));

        ActivityDebugInfoBinding info = ActivityDebugInfoBinding.bind(binding.getRoot());
        // Each toggle flips the stored value and then reads it back, so the toast shows what was
        // saved. For example, false becomes "<label>: true".
        info.debugDebugLogsToggle.setOnClickListener(v -> {
            preferenceUtil2.setDebugLogs(!preferenceUtil2.getDebugLogs());
            toast(info.debugDebugLogsToggle, preferenceUtil2.getDebugLogs());
        });
        info.debugMemoryDetailsToggle.setOnClickListener(v -> {
            mAppPreferences.setDisplayMemoryDetails(!mAppPreferences.isDisplayMemoryDetails());
            toast(info.debugMemoryDetailsToggle, mAppPreferences.isDisplayMemoryDetails());
        });
        info.debugResourcesInfoToggle.setOnClickListener(v -> {
            mAppPreferences.setDisplayResourcesInfo(!mAppPreferences.isDisplayResourcesInfo());
            toast(info.debugResourcesInfoToggle, mAppPreferences.isDisplayResourcesInfo());
        });
        info.debugVideoInfoToggle.setOnClickListener(v -> {
            mAppPreferences.setDisplayVideoInfo(!mAppPreferences.isDisplayVideoInfo());
            toast(info.debugVideoInfoToggle, mAppPreferences.isDisplayVideoInfo());
        });

        ActivityDebugMobileDataBinding mobileData = ActivityDebugMobileDataBinding.bind(binding.getRoot());
        mobileData.debugSimulateMobileData.setOnClickListener(v -> {
            // The provider's value is cast to NetInfoDebug, so a provider handing out any other
            // class makes this tap throw ClassCastException.
            NetInfoDebug netInfo = (NetInfoDebug) mNetInfoProvider.get();
            netInfo.setDebug(!netInfo.getDebug());
            // Mobile data follows the debug flag: turning simulation on also reports mobile data,
            // and turning it off clears both.
            netInfo.setOnMobileData(netInfo.getDebug());
            toast(mobileData.debugSimulateMobileData, netInfo.getDebug());
        });

        ActivityDebugStartCountRateDialogBinding startCount = ActivityDebugStartCountRateDialogBinding.bind(binding.getRoot());
        startCount.debugStartCount.setText(String.valueOf(mAppPreferences.getStartCount()));
        startCount.debugSaveStartCount.setOnClickListener(v -> mAppPreferences.setStartCount(number(startCount.debugStartCount, mAppPreferences.getStartCount())));
        startCount.debugResetStartCount.setOnClickListener(v -> mAppPreferences.setStartCount(0));
        // One tap clears the never-rate flag and writes a start count of 10.
        startCount.debugShowRateDialogOnNextStart.setOnClickListener(v -> {
            mAppPreferences.setNeverRate(false);
            mAppPreferences.setStartCount(10);
        });
        startCount.debugDontDisplayRateDialogToggle.setOnClickListener(v -> {
            mAppPreferences.setNeverRate(!mAppPreferences.isNeverRate());
            toast(startCount.debugDontDisplayRateDialogToggle, mAppPreferences.isNeverRate());
        });
    }

    @Override
    protected void onDestroy() {
        // clear disposes every held request and leaves the container itself usable. It runs before
        // super.onDestroy.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * The field's number, or the stored one, kept with a toast, when the field holds none.
     */
    private int number(EditText editText, int stored) {
        // Integer.parseInt accepts an optional sign, so "-5" gives -5. Inputs such as "", "1.5",
        // or "3000000000" (past Integer.MAX_VALUE) throw and fall back to stored.
        try {
            return Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            mToastFactory.make(R.string.debug_not_a_number, Toast.LENGTH_SHORT).show();
            return stored;
        }
    }

    private void delete(Button button, File dir) {
        // The toast shows the true or false that deleteRecursively returns.
        toast(button, FilesKt.deleteRecursively(dir));
    }

    private void toast(Button button, Object result) {
        // String concatenation turns any result into text, so a Boolean shows as true or false and
        // a null error message shows as "null".
        mToastFactory.make(button.getText() + ": " + result, Toast.LENGTH_SHORT).show();
    }
}
