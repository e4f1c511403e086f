/*
 * Counts down from a preset value and runs a callback once, when the count first reaches zero or
 * below.
 */
package cz.garrolix.android.mobile.core.util

data class CountDown(

    private var initialCount: Int,
    private val onComplete: () -> Unit

) {

    /**
     * The count stays 0 until reset() is called.
     */
    private var currentCount: Int = 0
    private var hasCompleted: Boolean = false

    fun reset() {
        currentCount = initialCount
        hasCompleted = false
    }

    @JvmOverloads
    fun countDown(by: Int = 1) {
        currentCount -= by
        check()
    }

    fun getCount() = currentCount

    fun hasCompleted() = hasCompleted

    private fun check() {
        // Example: with initialCount 3, after reset() three countDown() calls fire onComplete, and
        // a fourth does nothing until reset().
        if (!hasCompleted() && currentCount <= 0) {
            hasCompleted = true
            onComplete()
        }
    }
}
