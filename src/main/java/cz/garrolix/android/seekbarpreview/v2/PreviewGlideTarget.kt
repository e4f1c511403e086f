package cz.garrolix.android.seekbarpreview.v2

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget

/**
 * Target for the preview thumbnail, loaded at its original size; subclasses show the result.
 */
abstract class PreviewGlideTarget : CustomTarget<Drawable>() {

    override fun onLoadCleared(placeholder: Drawable?) {}
}
