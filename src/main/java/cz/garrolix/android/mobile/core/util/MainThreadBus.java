package cz.garrolix.android.mobile.core.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * Otto bus whose events are always delivered on the main thread.
 */
public class MainThreadBus extends Bus {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            postToMain(event);
        }
    }

    /**
     * Queues the event on the main thread, also when called from it.
     */
    public void postToMain(Object event) {
        mHandler.post(() -> MainThreadBus.super.post(event));
    }
}
