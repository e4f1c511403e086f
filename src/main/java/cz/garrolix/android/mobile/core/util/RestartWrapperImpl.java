package cz.garrolix.android.mobile.core.util;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Starts the launcher activity in a new task and ends the process, so every singleton is built
 * again.
 */
@Singleton
public class RestartWrapperImpl implements RestartWrapper {

    private final Context mContext;

    @Inject
    public RestartWrapperImpl(Context context) {
        mContext = context;
    }

    @Override
    public void restart() {
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
        Process.killProcess(Process.myPid());
    }
}
