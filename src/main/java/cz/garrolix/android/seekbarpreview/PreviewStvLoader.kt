/*
 * Supplies seek bar preview images while the user drags. loadPreview pushes each position into a
 * subject that is buffered in 100 ms windows, and only the newest position of a window is passed
 * to previewSupplier. A thumbnail that is found is loaded through Glide into target, which shows
 * it in the imageView given to setSeekbarViews. onPlaybackChanged clears Glide's memory cache and
 * hands the new playback to previewSupplier.
 */
package cz.garrolix.android.seekbarpreview

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.github.rubensousa.previewseekbar.base.PreviewLoader

import cz.garrolix.android.seekbarpreview.library.PreviewSeekLayout
import cz.garrolix.androidapi.util.timeddata.TimedDataThumbnail

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class PreviewStvLoader @Inject constructor(
    private val previewSupplier: PreviewSupplier,
    private val glideRequestCreator: GlideRequestCreator,
    private val context: Context
) : PreviewLoader {

    private val source: BehaviorSubject<Positions>
    private var imageView: ImageView? = null
    private var progressBar: ProgressBar? = null

    /**
     * Buffering collapses a fast drag to at most one lookup per 100 ms. Results are observed on
     * the main thread because they touch views.
     */
    init {
        source = BehaviorSubject.create()
        source
            .buffer(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ position ->
                if (position.isEmpty()) {
                    return@subscribe
                }
                // Earlier positions of the window are dropped: 1000, 1500 and 2000 arriving in one
                // window lead to a single lookup for 2000.
                val currentPositions = position[position.size - 1]
                val info = previewSupplier.requestSeekBarImage(currentPositions.currentPositions)
                // No image is shown when the supplier finds no thumbnail for the position.
                if (info != null) {
                    postSeekBarImage(info.thumbnail, info.prefix)
                }
            }, { throwable -> Timber.e(throwable, "PreviewException") }
            )
    }


    /**
     * Views may be null; later loads then skip the view updates through the safe calls.
     */
    fun setSeekbarViews(imageView: ImageView?, progressBar: ProgressBar?, previewSeekLayout: PreviewSeekLayout?) {
        this.imageView = imageView
        this.progressBar = progressBar
        previewSupplier.setPreviewSeekLayout(previewSeekLayout)
    }

    fun onPlaybackChanged(mediaPlayback: PreviewData) {
        // Drops images held in memory so thumbnails of the previous playback are not reused.
        Glide.get(context).clearMemory()
        previewSupplier.setPlaybackEventInfo(Observable.just(mediaPlayback))
    }

    override fun loadPreview(currentPosition: Long, max: Long) {
        source.onNext(
            Positions(currentPosition, max)
        )
    }

    private fun postSeekBarImage(thumbNail: TimedDataThumbnail, prefix: String?) {
        val transformation = previewSupplier.setPreviewTransformation(thumbNail)
        // The progress bar is hidden as soon as a thumbnail is found, before its image arrives.
        progressBar?.visibility = View.GONE
        glideRequestCreator
            .createRequest(context)
            .load(prefix + thumbNail.url)
            .priority(Priority.IMMEDIATE)
            .override(PreviewSupplier.IMAGE_WIDTH, PreviewSupplier.IMAGE_HEIGHT)
            .transform(transformation)
            .into(target)
    }

    /**
     * One target is reused for every load. Keeping the request here lets Glide find and clear the
     * previous request when into is called again.
     */
    var target: Target<Drawable> = object : Target<Drawable> {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            progressBar?.visibility = View.GONE
            imageView?.setImageDrawable(resource)
        }
        private var currentRequest: Request? = null

        override fun getRequest(): Request? {
            return currentRequest
        }

        override fun getSize(cb: SizeReadyCallback) {
        }

        override fun onDestroy() {

        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }

        override fun onLoadFailed(errorDrawable: Drawable?) {

        }

        override fun onLoadStarted(placeholder: Drawable?) {

        }

        override fun onStart() {

        }

        override fun onStop() {

        }

        override fun removeCallback(cb: SizeReadyCallback) {

        }

        override fun setRequest(request: Request?) {
            currentRequest = request
        }
    }

}
