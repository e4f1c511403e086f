/*
 * Only onActivityStarted and onActivityStopped change state. Listeners set while the app is
 * already in the foreground first fire at the next transition.
 */
package cz.garrolix.android.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts started activities: the app comes to the foreground when the first one starts and goes
 * to the background when the last one stops.
 */
class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0
    private var appInForegroundListener: Runnable? = null
    private var appInBackgroundListener: Runnable? = null

    fun setAppInForegroundListener(listener: Runnable) {
        appInForegroundListener = listener
    }

    fun setAppInBackgroundListener(listener: Runnable) {
        appInBackgroundListener = listener
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment tests the old count: going from 0 to 1 fires the foreground listener,
        // while going from 1 to 2 does not.
        if (startedActivities++ == 0) {
            appInForegroundListener?.run()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement tests the new count, so only the step from 1 to 0 fires. On a switch
        // between activities the next one starts before the previous one stops, which keeps the
        // count above 0.
        if (--startedActivities == 0) {
            appInBackgroundListener?.run()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
