/*
 * Color tinting for drawables and image views, and a darkening color filter for a Paint.
 */
package cz.garrolix.android.common.extensions

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * image Extension
 */

fun Drawable.setOverlayColorFilter(context: Context, @ColorRes color: Int) {
    // SRC_ATOP paints the resolved color only where the drawable already has pixels, keeping its
    // transparent areas.
    this.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
}

fun ImageView.setOverlayColorFilter(context: Context, @ColorRes color: Int) {
    this.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
}

fun Paint.setShadowFilter(opacity: Float = 0.5f) : Paint {

    // Scales red, green and blue by opacity and keeps alpha unchanged: with 0.5, a channel of 200
    // becomes 100.
    val ma = ColorMatrix(floatArrayOf(
            opacity, 0f,    0f,     0f, 0f,
            0f,     opacity, 0f,    0f, 0f,
            0f,     0f,     opacity, 0f, 0f,
            0f,     0f,     0f,     1f, 0f
    ))

    this.colorFilter = ColorMatrixColorFilter(ma)
    // Returns the same Paint so calls can be chained.
    return this
}
