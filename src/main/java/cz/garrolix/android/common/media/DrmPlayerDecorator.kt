/*
 * Wraps a MediaPlayer and delegates everything except play, stop and release, which first end any
 * current DRM session. Ending a session cancels its heartbeats and sends one stop request to the
 * remembered stop URL. For DRM content, play fetches the registration and fails without playing
 * when it is missing or errored. Otherwise it starts heartbeats and remembers the stop URL.
 */
package cz.garrolix.android.common.media

import cz.garrolix.android.common.rx.RxUtil
import cz.garrolix.android.drm.DrmInfo
import cz.garrolix.android.drm.DrmRegistrationResult
import cz.garrolix.android.drm.HeartbeatInfo
import cz.garrolix.android.drm.heartbeatInfo
import cz.garrolix.android.drm.HttpPostUtil
import cz.garrolix.androidapi.model.DrmRegistration

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Adds DRM implementation to [MediaPlayer] object.
 */
class DrmPlayerDecorator(
    private val mediaPlayer: MediaPlayer,
    private val drmInfo: DrmInfo,
    private val httpPostUtil: HttpPostUtil
) : MediaPlayer by mediaPlayer {

    /**
     * Non-null only from a successful DRM play until the next clearDrm, so each stop request is
     * sent once.
     */
    private var drmStopUrl: String? = null
    private var drmHeartbeatDisposables: CompositeDisposable = CompositeDisposable()

    override fun play(
        url: String,
        seekTo: Int,
        isProgressive: Boolean,
        hasDrm: Boolean,
        clearAudioTrackSelection: Boolean,
        playback: Any?
    ): PlayResult {
        // Clearing first ends the previous session even when this play fails or has no DRM.
        clearDrm()

        if (hasDrm) {
            val drmRegistrationQueryResult = drmInfo.getDrmRegistrationResult()
                ?: return PlayResult.Failure(PlayResultError.DRM_REGISTRATION_INFO_NOT_AVAILABLE)

            when (drmRegistrationQueryResult) {
                is DrmRegistrationResult.Error -> return PlayResult.Failure(PlayResultError.DRM_REGISTRATION_FAILED, drmRegistrationQueryResult.throwable)
                is DrmRegistrationResult.Success -> {
                    val drmRegistration: DrmRegistration = drmRegistrationQueryResult.drmRegistration
                    handleDrmHeartbeats(drmRegistration)
                    drmStopUrl = drmRegistration.info.stopUrl
                }
            }
        }

        return mediaPlayer.play(url, seekTo, isProgressive, hasDrm, clearAudioTrackSelection, playback)
    }

    private fun handleDrmHeartbeats(drmRegistration: DrmRegistration) {
        val drmHeartbeatInfo: HeartbeatInfo? = drmRegistration.info.heartbeatInfo
        if (drmHeartbeatInfo != null) {
            // The interval emits after each full period, so with a heartbeatInterval of 30 the
            // POSTs go out at 30, 60 and 90 seconds. No heartbeat info means no heartbeats.
            val disposable: Disposable = Observable.interval(drmHeartbeatInfo.heartbeatInterval.toLong(), TimeUnit.SECONDS)
                .map { httpPostUtil.sendPost(drmHeartbeatInfo.heartbeatUrl) }
                .compose(RxUtil.applyObservableSchedulers())
                .subscribe { resp -> Timber.d("heartbeatSuccess: $resp") }
            drmHeartbeatDisposables.add(disposable)
        }
    }

    private fun clearDrm() {
        // clear disposes the current heartbeats but, unlike dispose, leaves the composite usable
        // for the next session.
        drmHeartbeatDisposables.clear()
        // Send stop request to backend.
        drmStopUrl?.also {
            sendDrmStop(it)
            drmStopUrl = null
        }
    }

    private fun sendDrmStop(drmStopUrl: String) {
        // Fire-and-forget: the subscription is not kept, so clearing heartbeats does not cancel a
        // pending stop request.
        Completable.fromAction { httpPostUtil.sendPost(drmStopUrl) }
            .compose(RxUtil.applyCompletableSchedulers())
            .subscribe()
    }

    override fun release() {
        clearDrm()
        mediaPlayer.release()
    }

    override fun stop() {
        clearDrm()
        mediaPlayer.stop()
    }

    interface Factory {
        /**
         * Create decorated object.
         */
        fun create(mediaPlayer: MediaPlayer): DrmPlayerDecorator
    }
}
