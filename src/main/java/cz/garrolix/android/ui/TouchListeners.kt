package cz.garrolix.android.ui

import android.view.MotionEvent
import android.view.View

/**
 * Combines several touch listeners on one view.
 */
class TouchListeners(private val myView: View?) {

    private val listeners = mutableListOf<View.OnTouchListener>()

    // Register to all added listeners that will be checked
    fun addListener(listener: View.OnTouchListener?) {
        // Null listeners are ignored and do not install the combined handler.
        listener?.let {
            listeners.add(it)

            // The handler is reinstalled on each add, but it reads the shared list, so later
            // additions take part. With a null view, listeners are only collected.
            myView?.setOnTouchListener { view: View, motionEvent: MotionEvent ->
                // Every listener gets the event; it counts as consumed if any of them consumed it
                listeners.forEachAny { listener ->
                    listener.onTouch(view, motionEvent)
                }
            }
        }
    }
}
