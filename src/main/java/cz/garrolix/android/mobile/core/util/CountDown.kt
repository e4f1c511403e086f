package cz.garrolix.android.mobile.core.util

data class CountDown(

    private var initialCount: Int,
    private val onComplete: () -> Unit

) {

    companion object {
        /**
         * Shared by every CountDown instance. The count stays 0 until reset() is called.
         */
        private var currentCount: Int = 0
        private var hasCompleted: Boolean = false
    }

    fun reset() {
        currentCount = initialCount
    }

    @JvmOverloads
    fun countDown(by: Int = 1) {
        currentCount -= by
        check()
    }

    fun getCount() = currentCount

    fun hasCompleted() = hasCompleted

    private fun check() {
        if (!hasCompleted() && currentCount <= 0) {
            onComplete()
        }
    }
}
