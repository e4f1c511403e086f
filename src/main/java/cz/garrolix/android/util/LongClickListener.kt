package cz.garrolix.android.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import cz.garrolix.android.utils.ScheduledTask
import javax.inject.Inject

/**
 * Fires the listener once a view has been held down for [HOLD_MS]; lifting or leaving the finger
 * earlier cancels it.
 */
class LongClickListener @Inject constructor(private val scheduledTask: ScheduledTask) : View.OnTouchListener {

    var listener: Runnable? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> scheduledTask.runDelayed(HOLD_MS) { listener?.run() }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scheduledTask.cancel()
            MotionEvent.ACTION_MOVE -> if (event.x < 0 || event.y < 0 || event.x > view.width || event.y > view.height) scheduledTask.cancel()
        }
        return true
    }

    companion object {
        const val HOLD_MS = 5000L
    }
}
