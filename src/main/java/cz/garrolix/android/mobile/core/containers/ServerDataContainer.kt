/*
 * Process-wide holder of server time info, the program guide and PVR data; assigning pvr opens a
 * latch that waitForPvr and its Completable form block on.
 */
package cz.garrolix.android.mobile.core.containers

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.mobile.core.entity.ProgramGuide
import cz.garrolix.androidapi.model.Pvr

import io.reactivex.Completable

import java.util.concurrent.CountDownLatch

import timber.log.Timber

object ServerDataContainer {

    /**
     * Reading it before the first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var timeInfo: TimeInfo

    var programGuide: ProgramGuide = ProgramGuide()
        set(value) {
            field = value
        }

    var pvr: Pvr? = null
        set(value) {
            field = value
            pvrLatch.countDown()
        }

    var pvrLatch = CountDownLatch(1)


    /**
     *
     * Waits until pvr info is available.
     *
     */
    fun waitForPvr() {
        try {
            pvrLatch.await()
        } catch (e: InterruptedException) {
            Timber.e(e, "InterruptedException")
        }
    }

    fun waitForPvrCompletable(): Completable {
        return Completable.fromCallable { this.waitForPvr() }
    }

    fun clear() {
        this.programGuide = ProgramGuide()
        // Assigning null still counts the old latch down, releasing current waiters with no PVR
        // before the fresh latch below is installed.
        this.pvr = null
        this.pvrLatch = CountDownLatch(1)
    }
}
