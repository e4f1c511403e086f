/*
 * Drives seek-bar thumbnail previews for the current playback. onPlaybackChanged fetches timed
 * data from the repository and may schedule periodic refreshes, then starts a pipeline that turns
 * positions pushed through loadPreview into thumbnail lookups. A matching thumbnail is loaded with
 * Glide, cropped by PreviewTransformation, and shown through glideTarget, which switches between
 * the progress bar and the image. Views are held only between connect and disconnect, and every
 * view access is null-safe. requestDisposables holds the fetch, refresh and buffering work, and
 * progressBarDisposables holds the delayed progress-bar reveal.
 */
package cz.garrolix.android.seekbarpreview.v2

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.ProgressBar

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.github.rubensousa.previewseekbar.base.PreviewLoader

import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setInvisible
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.repository.TimedDataRepository
import cz.garrolix.android.seekbarpreview.library.PreviewSeekLayout
import cz.garrolix.androidapi.util.timeddata.TimedData
import cz.garrolix.androidapi.util.timeddata.TimedDataEntry
import cz.garrolix.androidapi.util.timeddata.TimedDataKey
import cz.garrolix.androidapi.util.timeddata.TimedDataThumbnail

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class PreviewManager @Inject constructor(
        private val repository: TimedDataRepository,
        private val context: Context): PreviewLoader {

    companion object {
        /**
         * Length of the window in which seek positions are batched; only the last position in each
         * window is looked up.
         */
        private const val LOADING_THRESHOLD_MS = 250L
        /**
         * Passed to retry, so each fetch is tried at most twice before its error is handled.
         */
        private const val RETRY_ATTEMPTS = 1L
        /**
         * Loads that finish within this time never show the progress bar, because finishing
         * cancels the delayed reveal.
         */
        private const val PROGRESS_BAR_SHOW_THRESHOLD_MS = 100L
    }

    private var timedData: TimedData? = null
    private var timedDataUrl: String? = null
    private var previewImage: ImageView? = null
    private var loadingProgressBar: ProgressBar? = null
    private var seekLayout: PreviewSeekLayout? = null

    /**
     * Set by showPreview and hidePreview; thumbnails are displayed, and a hidden preview reopened,
     * only while this is true.
     */
    private var userWantsToShowPreview = false

    private val requestDisposables = CompositeDisposable()
    private val progressBarDisposables = CompositeDisposable()

    // Used to perform the LOADING_THRESHOLD_MS buffering of preview requests
    private val sourceBuffer = PublishSubject.create<Long>()

    fun connect(previewImage: ImageView,
                loadingProgressBar: ProgressBar,
                seekLayout: PreviewSeekLayout
    ) {
        Timber.d("#Preview connected")
        this.previewImage = previewImage
        this.loadingProgressBar = loadingProgressBar
        this.seekLayout = seekLayout
    }

    /**
     * A repeated non-null URL is ignored, so the running fetch and refresh continue; a null URL
     * always passes and ends in noTimeDataAvailable. Clearing both sets first stops work
     * registered for the previous playback, including its buffering subscription.
     */
    fun onPlaybackChanged(timedDataUrl: String?, isPlaybackLive: Boolean) {
        if (timedDataUrl != null && this.timedDataUrl == timedDataUrl) return

        this.timedDataUrl = timedDataUrl
        Timber.d("#Preview onPlaybackChanged @$timedDataUrl")
        progressBarDisposables.clear()
        requestDisposables.clear()
        loadingProgressBar?.setVisible()
        seekLayout?.setShowPreview(timedDataUrl != null)

        downloadTimedData(timedDataUrl, isPlaybackLive)
    }

    /**
     * Resetting timedDataUrl makes the next onPlaybackChanged with the same URL fetch again
     * instead of returning early; timedData itself is kept.
     */
    fun disconnect() {
        Timber.d("#Preview disconnected")
        timedDataUrl = null
        previewImage = null
        loadingProgressBar = null
        seekLayout = null

        progressBarDisposables.clear()
        requestDisposables.clear()
    }

    fun showPreview() {
        Timber.d("#Preview requestedShow")
        userWantsToShowPreview = true
        seekLayout?.showPreview()
    }

    fun hidePreview() {
        Timber.d("#Preview requestedHide")
        userWantsToShowPreview = false
        seekLayout?.hidePreview()
    }

    private fun downloadTimedData(timedDataUrl: String?, isPlaybackLive: Boolean) {
        if (timedDataUrl == null) {
            noTimeDataAvailable()
            return
        }

        val single = repository.getTimedData(timedDataUrl, !isPlaybackLive)
                .retry(RETRY_ATTEMPTS)

        // The data is stored before refresh and buffering start, because getThumbnail reads
        // this.timedData.
        Rx.subscribeSingle(single,
                onSuccess = { timedData ->
                    this.timedData = timedData
                    startRefreshingTimedDataIfNeeded(timedDataUrl, timedData)
                    startProcessingPreviewData()
                },
                onError = { noTimeDataAvailable() },
                disposables = requestDisposables)
    }

    private fun startRefreshingTimedDataIfNeeded(playbackUrl: String, timedData: TimedData) {
        timedData.refreshInterval?.let {
            // refreshInterval is treated as seconds: 30 becomes 30000 ms, used both as the first
            // delay and as the period. A null interval means no refresh.
            val millis = it.toLong() * 1000
            // New data is merged into the same TimedData instance with updateWith, so the object
            // getThumbnail reads stays current without being replaced.
            Rx.scheduleSingle(
                    singleProvider = { repository.getTimedData(playbackUrl, false)
                            .retry(RETRY_ATTEMPTS) },
                    initialDelay = millis,
                    loopDelay = millis,
                    onSuccess = { newTimedData: TimedData ->
                        Timber.d("#Preview refreshing TimeData")
                        timedData.updateWith(newTimedData)
                    },
                    disposables = requestDisposables)
        }
    }

    private fun startProcessingPreviewData() {
        // buffer emits a list every 250 ms, or sooner once 8 positions arrive. Positions 1000,
        // 4000 and 9000 in one window request only 9000; an empty window gives an empty list and
        // requests nothing.
        Rx.subscribeObservable(
                sourceBuffer.buffer(LOADING_THRESHOLD_MS, TimeUnit.MILLISECONDS, 8),
                onNext = { it.lastOrNull()?.let { onPreviewRequested(it) } },
                compositeDisposable = requestDisposables)
    }

    private fun onPreviewRequested(position: Long) {
        Timber.d("#Preview onPreviewRequested(@$position)")

        // A missing thumbnail hides the preview even when the user has not asked to hide it.
        val thumbnail = getThumbnail(position) ?: run {
            onThumbnailNotAvailable()
            return
        }

        if (userWantsToShowPreview) {
            displayThumbnail(thumbnail)
        }
    }

    private fun getThumbnail(seekbarPositionMs: Long): TimedDataThumbnail? {
        // The position is cut to whole seconds before being added to startTime: with startTime
        // 100.0 and 2500 ms, the Long division gives 2 and the lookup time is 102.0. No data or no
        // start time gives null.
        val timeInSeconds = timedData?.startTime?.let { timedDataStartTimeSeconds ->
            timedDataStartTimeSeconds + (seekbarPositionMs / 1000).toDouble()
        } ?: return null

        // floorEntry returns the entry with the greatest key not above the lookup key.
        val entry = timedData?.entries?.floorEntry(
                TimedDataKey(timeInSeconds, TimedDataEntry.Type.THUMBNAIL)
        ) ?: return null
        // A null end counts as open-ended; with start 100 and end 110, times 100 through 110 match
        // and 111 does not.
        val thumbnailEnd = entry.value.end ?: Double.MAX_VALUE
        if (timeInSeconds < entry.value.start || timeInSeconds > thumbnailEnd) return null

        // An entry in range that is not a thumbnail still yields null.
        return entry.value as? TimedDataThumbnail
    }

    private fun transformThumbnail(thumbnail: TimedDataThumbnail): PreviewTransformation {
        // listOfNotNull drops null fields, so the crop is used only when all four are set;
        // otherwise the default transformation is returned. The thumbnail start becomes its
        // hashCode value.
        val sizeAndPosition = listOfNotNull(thumbnail.x, thumbnail.y, thumbnail.width, thumbnail.height)

        return if (sizeAndPosition.size != 4) {
            PreviewTransformation()
        } else PreviewTransformation(
                sizeAndPosition[0],
                sizeAndPosition[1],
                sizeAndPosition[2],
                sizeAndPosition[3],
                thumbnail.start)
    }

    /**
     * Reopens the preview if the user still wants it but the layout is not showing it, as after
     * onThumbnailNotAvailable.
     */
    internal fun onThumbnailAvailable() {
        seekLayout?.setShowPreview(true)
        Timber.d("#Preview onThumbnailAvailable")
        if (userWantsToShowPreview && seekLayout?.isShowingPreview() == false) {
            seekLayout?.showPreview()
        }
    }

    internal fun onThumbnailNotAvailable() {
        Timber.d("#Preview onThumbnailNotAvailable")
        seekLayout?.hidePreview()
        seekLayout?.setShowPreview(false)
    }

    /**
     * Clearing requestDisposables also stops the refresh loop and buffering registered there, so
     * seeks trigger no lookups until the next successful fetch.
     */
    private fun noTimeDataAvailable() {
        Timber.d("#Preview noTimeDataAvailable")
        timedData = null
        requestDisposables.clear()
        onThumbnailNotAvailable()
    }

    private fun displayThumbnail(thumbnail: TimedDataThumbnail) {
        Timber.d("#Preview thumbnail display request @${thumbnail.start}")
        // A null prefix becomes empty, so the URL may be the thumbnail url alone; an empty result
        // hides the preview.
        val filename = (timedData?.prefixUrl ?: "") + thumbnail.url
        if (TextUtils.isEmpty(filename)) {
            onThumbnailNotAvailable()
            return
        }

        // SIZE_ORIGINAL keeps full-size pixels, so the crop coordinates apply to the original
        // image.
        Glide.with(context)
                .load(filename)
                .priority(Priority.IMMEDIATE)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .transform(transformThumbnail(thumbnail))
                .into(glideTarget)
    }

    /**
     * One target is reused for every load, so Glide replaces the previous request on it with the
     * new one.
     */
    private val glideTarget = object : PreviewGlideTarget() {
        override fun onLoadStarted(placeholder: Drawable?) {
            Timber.d("#Preview onLoadStarted")
            // The reveal is registered in progressBarDisposables so the failure and ready
            // callbacks can cancel it by clearing that set.
            Rx.delayUI({
                loadingProgressBar?.setVisible()
                previewImage?.setInvisible()
            }, PROGRESS_BAR_SHOW_THRESHOLD_MS, progressBarDisposables)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            Timber.d("#Preview onLoadFinished")
            progressBarDisposables.clear()
            onThumbnailNotAvailable()
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            Timber.d("#Preview onResourceReady")
            progressBarDisposables.clear()
            loadingProgressBar?.setGone()
            previewImage?.setVisible()
            previewImage?.setImageDrawable(resource)
            onThumbnailAvailable()
        }

    }

    /**
     * max is unused; the position only reaches a lookup through the buffering subscription, so
     * nothing happens while none is active.
     */
    override fun loadPreview(currentPosition: Long, max: Long) {
        sourceBuffer.onNext(currentPosition)
    }
}
