/*
 * Extension helpers for Android views: listing children, a one-shot callback after the next layout
 * pass, RecyclerView spacing chosen by layout manager, walking up the parent chain, visibility
 * switches and margin changes. The helpers are independent and keep no state of their own, but
 * layout listeners and item decorations stay registered on their views.
 */
package cz.garrolix.android.common.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

val ViewGroup.children: List<View>
    get() = (0 until childCount).map { i -> getChildAt(i) }

/**
 * The listener removes itself inside onGlobalLayout, so the callback runs only on the first global
 * layout after this call.
 */
fun View.onNextLayoutChange(callback: () -> (Unit)) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            callback()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

    })
}

/**
 * The layout manager is read once here, so it must already be set. Each call adds another
 * decoration, so repeated calls stack their offsets.
 */
fun RecyclerView.setSpaceBetweenItems(spacePx: Int) {
    val space: RecyclerView.ItemDecoration

    val layoutManager = layoutManager
    // GridLayoutManager extends LinearLayoutManager, so it has to be checked first.
    if (layoutManager is GridLayoutManager) {
        val spanCount = (this.layoutManager as GridLayoutManager).spanCount
        space = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // Column is the position modulo the span count, which matches the grid only when
                // every item takes one span.
                val column = position % spanCount

                // Left and right split the gap evenly across columns. With spacePx 12 and
                // spanCount 3, the columns get (0, 8), (4, 4) and (8, 0), so neighbours end up 12
                // apart.
                outRect.left = spacePx * column / spanCount
                outRect.right = spacePx - (column + 1) * spacePx / spanCount

                if (position >= spanCount) {
                    outRect.top = spacePx
                }
            }
        }
    } else if (layoutManager is LinearLayoutManager) {
        val orientation = (this.layoutManager as LinearLayoutManager).orientation
        space = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val adapter = parent.adapter
                // Every item but the last gets trailing space, so gaps appear only between items.
                // With no adapter, nothing is offset.
                if (adapter != null && position != adapter.itemCount - 1) {
                    when (orientation) {
                        LinearLayoutManager.HORIZONTAL -> {
                            outRect.right = spacePx
                        }
                        LinearLayoutManager.VERTICAL -> {
                            outRect.bottom = spacePx
                        }
                    }
                }
            }
        }
    } else {
        space = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            }
        }
    }

    addItemDecoration(space)
}

/**
 * Returns root parent view.
 * If there is no parent this method returns current view.
 */
val View.rootParent: View
    get() {
        // Climbs while the parent is a View and returns the last one reached.
        var parent = parent as? View ?: return this
        while (true) {
            parent = parent.parent as? View ?: break
        }
        return parent
    }

/**
 * Returns first ancestor view with desired [id].
 * If the view is not found, it returns null.
 */
fun View.findAncestorById(id: Int): View? {
    // The search starts at the parent, so this view's own id never matches.
    var parent = parent as? View ?: return null
    while (parent != null) {
        if (parent.id == id) {
            return parent
        }

        parent = parent.parent as? View ?: return null
    }

    return null
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun Collection<View>.setVisibleOrGone(isVisible: Boolean) {
    forEach { it.setVisibleOrGone(isVisible) }
}

fun TextView.setTextAppearanceCompat(resId: Int) {
    TextViewCompat.setTextAppearance(this, resId)
}

/**
 * If the value is null, the original value is used.
 */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // The cast throws unless the layout params are MarginLayoutParams. Reassigning them makes the
    // view apply the new margins.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    layoutParams = params
}

fun View.setVisibleOrInvisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

fun Iterable<View>.setAllVisibleOrGone(isVisible: Boolean) {
    forEach { view ->
        view.setVisibleOrGone(isVisible)
    }
}

/**
 * Null or empty text hides the view with GONE, but the text is still assigned.
 */
fun TextView.setTextOrHide(charSequence: CharSequence?) {
    setVisibleOrGone(!charSequence.isNullOrEmpty())
    this.text = charSequence
}

inline val View.isVisible: Boolean
    get() = visibility == View.VISIBLE
