/*
 * Links a PreviewSeekBarStv to a preview frame. The layout registers itself as the bar's listener.
 * Each user drag moves the frame over the thumb and asks the PreviewLoader for the image at that
 * progress. showPreview and hidePreview control visibility, with the showPreview flag blocking
 * display; on TV, touch start and stop call them.
 */
package cz.garrolix.android.seekbarpreview.library

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.github.rubensousa.previewseekbar.base.PreviewLoader
import com.github.rubensousa.previewseekbar.base.PreviewView
import cz.garrolix.android.seekbarpreview.PreviewSeekBarStv

/**
 * Holds the preview frame (first child) above the seek bar (second child) and keeps the frame over
 * the thumb. The frame is shown only while previews are allowed (setShowPreview).
 */
class PreviewSeekLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
        PreviewView.OnPreviewChangeListener {

    private lateinit var previewFrame: View
    private lateinit var seekBar: PreviewSeekBarStv
    private var previewLoader: PreviewLoader? = null
    private var androidTV = false
    private var showPreview = false

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Child order is fixed: a second child that is not a PreviewSeekBarStv fails the cast with
        // ClassCastException.
        previewFrame = getChildAt(0)
        seekBar = getChildAt(1) as PreviewSeekBarStv
        // INVISIBLE rather than GONE keeps the frame in layout, so its width is known to
        // moveFrameOverThumb and the bar does not shift when the frame appears.
        previewFrame.visibility = View.INVISIBLE
        seekBar.addOnPreviewChangeListener(this)
    }

    fun setPreviewLoader(previewLoader: PreviewLoader) {
        this.previewLoader = previewLoader
    }

    /**
     * On TV there is no touch to show the preview, so dragging the bar shows and hides it.
     */
    fun setAndroidTV(androidTV: Boolean) {
        this.androidTV = androidTV
    }

    fun setShowPreview(showPreview: Boolean) {
        this.showPreview = showPreview
    }

    fun isShowingPreview() = previewFrame.visibility == View.VISIBLE

    fun showPreview() {
        // With previews disabled nothing changes, not even the frame position.
        if (!showPreview) return
        moveFrameOverThumb()
        previewFrame.visibility = View.VISIBLE
    }

    fun hidePreview() {
        previewFrame.visibility = View.INVISIBLE
    }

    override fun onStartPreview(previewView: PreviewView) {
        if (androidTV) showPreview()
    }

    override fun onStopPreview(previewView: PreviewView) {
        if (androidTV) hidePreview()
    }

    override fun onPreview(previewView: PreviewView, progress: Int, fromUser: Boolean) {
        // Progress changes made by code neither move the frame nor load a preview.
        if (!fromUser) return
        moveFrameOverThumb()
        // Without a loader set, the frame still moves.
        previewLoader?.loadPreview(progress.toLong(), seekBar.max.toLong())
    }

    private fun moveFrameOverThumb() {
        val track = seekBar.width - seekBar.paddingLeft - seekBar.paddingRight
        // Example: bar at left 0 with paddings 16 and width 532 gives a track of 500; progress 30
        // of max 100 adds 150, so thumbX is 166. The Long product avoids Int overflow, and
        // maxOf(max, 1) avoids dividing by zero.
        val thumbX = seekBar.left + seekBar.paddingLeft + (track.toLong() * seekBar.progress / maxOf(seekBar.max, 1)).toInt()
        val maxX = maxOf(width - previewFrame.width, 0)
        // Centres the frame on the thumb, then clamps it into the layout: a 200-wide frame in a
        // 532-wide layout gives 166 - 100 = 66, within 0..332. The maxOf(..., 0) above keeps the
        // range valid when the frame is wider than the layout, where coerceIn would throw.
        previewFrame.translationX = (thumbX - previewFrame.width / 2).coerceIn(0, maxX).toFloat()
    }
}
