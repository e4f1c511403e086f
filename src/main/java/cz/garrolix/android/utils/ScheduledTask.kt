/*
 * scheduled holds the pending runnable so that cancel can remove it from the main-thread Handler.
 * Both run methods call cancel first.
 */
package cz.garrolix.android.utils

import android.os.Handler
import android.os.Looper
import javax.inject.Inject

/**
 * One runnable at a time on the main thread: scheduling again replaces what was pending.
 */
class ScheduledTask @Inject constructor() {

    private val handler = Handler(Looper.getMainLooper())
    private var scheduled: Runnable? = null

    fun runDelayed(delayMs: Long, task: Runnable) {
        cancel()
        scheduled = task
        handler.postDelayed(task, delayMs)
    }

    fun runDelayedRepeating(initialDelayMs: Long, periodMs: Long, task: Runnable) {
        cancel()
        val repeating = object : Runnable {
            override fun run() {
                // Reposting before task.run() keeps the period measured from start to start.
                // Because the same object is reposted, cancel stops the chain even when it is
                // called from inside task.
                handler.postDelayed(this, periodMs)
                task.run()
            }
        }
        scheduled = repeating
        handler.postDelayed(repeating, initialDelayMs)
    }

    fun cancel() {
        scheduled?.let { handler.removeCallbacks(it) }
        scheduled = null
    }
}
