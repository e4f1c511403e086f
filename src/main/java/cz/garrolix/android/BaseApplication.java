/*
 * Sets up the app process: it builds the dependency graph, injects the collector, crash handler
 * and preferences, and then routes Timber output so errors and warnings go to LogCollector and
 * info messages are parsed into DebugReporter actions. Injection has to finish before any injected
 * field is read, and the collector has to be set up before the logging tree and crash handler that
 * feed it. CrashHandler takes over uncaught exceptions: it records the crash, may send the stack
 * trace to the server and wait for the answer, and then delegates. A lifecycle tracker starts
 * device status reporting in the foreground, and in the background it flushes collected messages
 * and stops reporting.
 */
package cz.garrolix.android;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.reporter.DebugReporter;
import cz.garrolix.android.collector.reporter.LogCollector;
import cz.garrolix.android.collector.util.DeviceReportSensor;
import cz.garrolix.android.common.rx.RxDefaultErrorHandler;
import cz.garrolix.android.dependencies.ApplicationComponent;
import cz.garrolix.android.dependencies.DaggerApplicationComponent;
import cz.garrolix.android.dependencies.modules.ApplicationModule;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.mobile.core.entity.SessionData;
import cz.garrolix.android.mobile.core.entity.User;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.CollectorPreferences;
import cz.garrolix.android.preferences.PreferenceUtil2;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.util.CollectorPlaybackUtil;
import cz.garrolix.android.utils.AppLifecycleTracker;
import cz.garrolix.androidapi.ApiCalls;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

import timber.log.Timber;

public class BaseApplication extends MultiDexApplication {

    /**
     * Holds the application context captured in onCreate, so getContext returns null until
     * onCreate has run.
     */
    private static Context mContext;
    private ApplicationComponent mComponent;
    /**
     * When set, getComponent returns this instead of mComponent, so a test graph can replace the
     * production one.
     */
    private ApplicationComponent mTestComponent;

    @Inject
    CollectorApi mCollectorApi;
    @Inject
    CrashHandler mCrashHandler;
    @Inject
    CollectorPreferences mCollectorPreferences;
    @Inject
    PreferenceUtil2 preferenceUtil2;
    @Inject
    CollectorPlaybackUtil collectorPlaybackUtil;
    @Inject
    AppPreferences mAppPreferences;
    @Inject
    DeviceReportSensor mDeviceReportSensor;
    @Inject
    SessionData mSessionData;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so code that runs later in onCreate can already use the static getContext.
        mContext = getApplicationContext();

        mComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Every @Inject field below is null until this call, so all uses of them must come after
        // it.
        mComponent.inject(this);

        Data.getInstance().init();
        JodaTimeAndroid.init(this);

        // The preference is in seconds and is turned into milliseconds, so 30 becomes 30000; the
        // delay and the period both take this same value.
        mCollectorApi.setReportDelayMs(preferenceUtil2.getDebugCollectorReportPeriodS() * 1000);
        mCollectorApi.setReportPeriodMs(preferenceUtil2.getDebugCollectorReportPeriodS() * 1000);
        // LogCollector and DebugReporter are initialised before CollectorTree is planted, because
        // that tree forwards messages to them.
        LogCollector.init(mCollectorApi, BuildConfig.VERSION_NAME, BuildConfig.FLAVOR);
        DebugReporter.init(mCollectorApi);
        Timber.plant(new CollectorTree());

        // Logcat output only appears when the debug-logs preference is on, while CollectorTree
        // always receives log calls.
        if (preferenceUtil2.getDebugLogs()) {
            Timber.plant(new Timber.DebugTree());
        }

        // Installed after the collector is set up, because CrashHandler logs the crash through
        // LogCollector.
        Thread.setDefaultUncaughtExceptionHandler(mCrashHandler);

        // With readAgain false, the defaults from the preferences XML are applied only on the
        // first call ever, so later runs keep the values the user changed.
        PreferenceManager.setDefaultValues(getApplicationContext(), R.xml.preferences, false);
        // A missing key counts as true, so locked channels are shown until the user turns them
        // off.
        Data.getInstance().setShowLockedChannels(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("channels_show_disabled_preference", true));

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(new NetworkChangeReceiver(), filter);

        // Moves the old horizontal flag into the orientation preference as the landscape constant,
        // then removes the old keys so this block does not run on the next start.
        if (mAppPreferences.getHorizontalOrientation()) {
            mAppPreferences.setOrientation(String.valueOf(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
            mAppPreferences.removeHorizontalPreferencies();
        }

        setAppLifecycleTracker();
        sendAppInfoToCollector();

        RxDefaultErrorHandler.setup();
    }


    public void setTestComponent(ApplicationComponent component) {
        mTestComponent = component;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Without Android O or the READ_PHONE_STATE permission, deviceId stays null, and app info is
     * still sent with a null id.
     */
    void sendAppInfoToCollector() {
        String deviceId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (checkPermission(Manifest.permission.READ_PHONE_STATE, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                try {
                  // getSerial can throw, for example a SecurityException; the exception is
                  // swallowed so startup continues with a null id.
                  deviceId = Build.getSerial();
                } catch (Exception ignored) {}
            }
        }
        LogCollector.sendAppInfo(
                android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, deviceId, BuildConfig.FLAVOR);
    }

    void setAppLifecycleTracker() {
        AppLifecycleTracker appLifecycleTracker = new AppLifecycleTracker();
        appLifecycleTracker.setAppInForegroundListener(() -> {
            mDeviceReportSensor.startDeviceStatusReporting(); // start device report sensor
        });
        appLifecycleTracker.setAppInBackgroundListener(() -> {
            Timber.d("application is in background");
            LogCollector.sendAllMessage();
            mDeviceReportSensor.stopDeviceStatusReporting(); // stop device report sensor
        });
        // Registered on the application, so foreground and background are judged from the activity
        // lifecycle callbacks of every activity.
        registerActivityLifecycleCallbacks(appLifecycleTracker);
    }

    /**
     * Priorities other than ERROR, WARN and INFO are ignored here, so they reach only the other
     * planted trees.
     */
    private static class CollectorTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (priority == Log.ERROR) {
                LogCollector.e(message, t);
            }
            if (priority == Log.WARN) {
                LogCollector.w(message, t);
            }
            if (priority == Log.INFO) {
                // This debug call goes back through every planted tree; this tree ignores DEBUG,
                // so it does not call itself again.
                Timber.d("message in log " + message);
                addMessage(message);
            }
        }
    }

    /**
     * Splits an info message into an action and arguments, for example "play argument:channel:
     * 5,quality: hd" gives action "play " (the trailing space is kept) and {channel=5,
     * quality=hd}; a message without "argument:" becomes the whole action with an empty map.
     */
    private static void addMessage(String s) {
        String action;
        HashMap<String, String> argument = new HashMap<>();
        String[] parts = s.split("argument:");
        if (parts.length > 1) {
            argument = parseArguments(parts[1]);
        }
        action = parts[0];

        DebugReporter.add(action, argument);
    }

    /**
     * Pairs are separated by "," and each key and value by ": "; if a key repeats, the later value
     * replaces the earlier one.
     */
    private static HashMap<String, String> parseArguments(String s) {
        HashMap<String, String> hashMap = new HashMap<>();
        String[] keyValue = s.split(",");
        for (int i = 0; i < keyValue.length; i++) {
            String[] x = keyValue[i].split(": ");
            hashMap.put(x[0], x[1]);
        }
        return hashMap;
    }


    public ApplicationComponent getComponent() {
        return mTestComponent == null ? mComponent : mTestComponent;
    }

    public SessionData getSessionData() {
        return mSessionData;
    }

    /**
     * Records the crash, optionally sends the stack trace to the server and waits for its answer,
     * then always hands off to the previous default handler.
     */
    public static class CrashHandler implements Thread.UncaughtExceptionHandler {

        private final ApiCalls mApi;
        private final SharedPreferences mSharedPreferences;
        /**
         * Called last in every path, so crash handling continues after the reporting here.
         */
        private final Thread.UncaughtExceptionHandler defaultUEH;
        private final AppVersionUtil mAppVersionUtil;
        private CollectorPreferences mCollectorPreferences;

        @Inject
        CrashHandler(ApiCalls api, SharedPreferences sharedPreferences, Thread.UncaughtExceptionHandler defaultUEH,
                     AppVersionUtil appVersionUtil, CollectorPreferences collectorPreferences) {
            this.mApi = api;
            this.mSharedPreferences = sharedPreferences;
            this.defaultUEH = defaultUEH;
            this.mAppVersionUtil = appVersionUtil;
            this.mCollectorPreferences = collectorPreferences;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            LogCollector.f("unhandledError", e);
            // The crash flag and the DebugReporter message are saved before any network call, so
            // they are kept even when reporting fails or is skipped.
            mCollectorPreferences.setCrash(true);
            mCollectorPreferences.setCrashMessage(DebugReporter.getMessage());
            // Defaults to true; it becomes false once the server answers false, and from then on
            // later crashes skip the server report.
            if (mSharedPreferences.getBoolean("CONTINUE_LOGGING", true)) {
                User user = Data.getInstance().getUser();
                if (user != null && user.deviceId != null) {
                    String s = Log.getStackTraceString(e);
                    // The request runs on the io scheduler, but blockingSubscribe makes the
                    // crashing thread wait for the result before delegating, so the process is not
                    // ended while the report is still in flight.
                    mApi.reportProblem(s, user.deviceId, mAppVersionUtil.getVersionName())
                            .subscribeOn(Schedulers.io())
                            .blockingSubscribe(result -> {
                                if (!result) {
                                    // commit writes synchronously, so the flag is saved before the
                                    // process ends.
                                    mSharedPreferences.edit().putBoolean("CONTINUE_LOGGING", false).commit();
                                }
                            }, error -> {
                                Timber.e(error, "cannot report problem");
                            });
                }
            }

            defaultUEH.uncaughtException(thread, e);
        }
    }
}
