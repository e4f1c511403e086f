package cz.garrolix.android.util

import android.os.SystemClock
import javax.inject.Inject

/**
 * Measures the time since it was last reset.
 */
class SimpleRepeatedTimer @Inject constructor() {

    private var startMs = SystemClock.elapsedRealtime()

    fun reset() {
        startMs = SystemClock.elapsedRealtime()
    }
}
