/*
 * Binds utility objects, all four @Singleton: it builds HwInfo and Security directly, and exposes
 * injected objects again as a named timer and as the RestartWrapper interface.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.ActivityManager;
import android.content.Context;

import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.mobile.core.util.RestartWrapperImpl;
import cz.garrolix.android.resourceinfo.HwInfo;
import cz.garrolix.android.util.Security;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.utils.AndroidVersionUtil;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class UtilitiesModule {

    @Provides
    @Singleton
    HwInfo provideHwInfo(ActivityManager activityManager, AndroidVersionUtil androidVersionUtil) {
        return new HwInfo(activityManager);
    }

    /**
     * Returns the injected timer unchanged under the "mobileDataTimer" name; as a singleton, every
     * request for that name receives the same timer.
     */
    @Provides
    @Singleton
    @Named("mobileDataTimer")
    SimpleRepeatedTimer provideMobileDataTimer(SimpleRepeatedTimer timer) {
        return timer;
    }

    /**
     * Binds RestartWrapperImpl to the RestartWrapper interface, so consumers depend only on the
     * interface.
     */
    @Provides
    @Singleton
    RestartWrapper provideRestartWrapper(RestartWrapperImpl restartWrapper) {
        return restartWrapper;
    }

    @Provides
    @Singleton
    Security provideSecurity(Context context) {
        return new Security(context);
    }
}
