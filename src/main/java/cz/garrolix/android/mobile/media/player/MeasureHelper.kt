package cz.garrolix.android.mobile.media.player

import android.view.View

import javax.inject.Inject

/**
 * Works out the view size for the video size and the chosen aspect ratio. FIT keeps the whole
 * picture inside the space, FILL covers the space and crops; 16:9 and 4:3 fit at that ratio.
 */
class MeasureHelper @Inject constructor() {

    companion object {
        const val ASPECT_RATIO_FIT = 0
        const val ASPECT_RATIO_FILL = 1
        const val ASPECT_RATIO_16_9 = 2
        const val ASPECT_RATIO_4_3 = 3
    }

    var videoWidth = 0
    var videoHeight = 0
    var aspectRatio = ASPECT_RATIO_FIT

    var measuredWidth = 0
        private set
    var measuredHeight = 0
        private set

    fun doMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        if (videoWidth == 0 || videoHeight == 0 || maxHeight == 0) {
            measuredWidth = maxWidth
            measuredHeight = maxHeight
            return
        }

        val ratio = when (aspectRatio) {
            ASPECT_RATIO_16_9 -> 16f / 9f
            ASPECT_RATIO_4_3 -> 4f / 3f
            else -> videoWidth.toFloat() / videoHeight
        }
        val isWiderThanSpace = ratio > maxWidth.toFloat() / maxHeight

        if (isWiderThanSpace != (aspectRatio == ASPECT_RATIO_FILL)) {
            measuredWidth = maxWidth
            measuredHeight = (maxWidth / ratio).toInt()
        } else {
            measuredWidth = (maxHeight * ratio).toInt()
            measuredHeight = maxHeight
        }
    }
}
