/*
 * Sizes a SurfaceView through a shared MeasureHelper. The setters store the video size or the
 * aspect-ratio value in the helper and request a layout. onMeasure then has the helper turn the
 * parent's specs into the final size.
 */
package cz.garrolix.android.mobile.media.player.exo

import android.content.Context
import android.view.SurfaceView

import cz.garrolix.android.mobile.media.player.MeasureHelper

import javax.inject.Inject

/**
 * SurfaceView for ExoPlayer that sizes itself to the video's aspect ratio.
 */
class SurfaceRenderView @Inject constructor(
    context: Context,
    private val measureHelper: MeasureHelper
) : SurfaceView(context) {

    fun setVideoSize(width: Int, height: Int) {
        measureHelper.videoWidth = width
        measureHelper.videoHeight = height
        requestLayout()
    }

    fun setAspectRatio(aspectRatio: Int) {
        measureHelper.aspectRatio = aspectRatio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec)
        // onMeasure must end by setting a measured size, and here the helper's results replace the
        // default one.
        setMeasuredDimension(measureHelper.measuredWidth, measureHelper.measuredHeight)
    }
}
