/*
 * Runs callbacks once a gate opens. Each lock call schedules work that runs onLock and then blocks
 * on one shared CountDownLatch. A single unlock releases every pending waiter, so each onUnlock
 * fires. It also clears the latch, so the next lock call starts a fresh one.
 */
package cz.garrolix.android.util

import io.reactivex.Observable
import java.util.concurrent.CountDownLatch

class UIThreadLatch {

    private var mLatch: CountDownLatch? = null

    fun lock(onUnlock: Function0<Unit>) {
        lock({}, onUnlock)
    }

    fun lock(onLock: () -> Unit, onUnlock: () -> Unit) {
        if (mLatch == null) {
            mLatch = CountDownLatch(1)
        }

        val latch = mLatch!!
        Observable.fromCallable {
            onLock()
            latch.await()
            // RxJava 2 does not allow a null result from the callable
            Unit
        }
        .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
        .subscribe { onUnlock() }
    }

    fun unlock() {
        mLatch?.let {
            it.countDown()
            mLatch = null
        }
    }

    fun isLocked(): Boolean = mLatch != null

}
