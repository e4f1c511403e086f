/*
 * Turns the seek bar's own change callbacks into preview callbacks. Touch start, each progress
 * change and touch end go to every registered listener, in the order the listeners were added. The
 * bar installs its own OnSeekBarChangeListener, so a later setOnSeekBarChangeListener call would
 * replace it and stop the reports.
 */
package cz.garrolix.android.seekbarpreview

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.github.rubensousa.previewseekbar.base.PreviewView

/**
 * Seek bar that reports dragging as preview start, move and stop to its listeners.
 */
class PreviewSeekBarStv(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs), PreviewView {

    private val listeners = mutableListOf<PreviewView.OnPreviewChangeListener>()

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                listeners.forEach { it.onStartPreview(this@PreviewSeekBarStv) }
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is passed on so listeners can skip progress changes made by code.
                listeners.forEach { it.onPreview(this@PreviewSeekBarStv, progress, fromUser) }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listeners.forEach { it.onStopPreview(this@PreviewSeekBarStv) }
            }
        })
    }

    override fun addOnPreviewChangeListener(listener: PreviewView.OnPreviewChangeListener) {
        // A listener added twice is called twice per event.
        listeners.add(listener)
    }
}
