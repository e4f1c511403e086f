/*
 * Loads vector drawables with VectorDrawableCompat, resolving theme attributes through the
 * injected context's theme. A null result means the resource could not be loaded.
 */
package cz.garrolix.android.utils

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DrawableProvider @Inject constructor(private val context: Context, private val resources: Resources) {

    fun getVectorDrawable(@DrawableRes drawableRes: Int): VectorDrawableCompat? =
            VectorDrawableCompat.create(resources, drawableRes, context.theme)
}
