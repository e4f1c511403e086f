/*
 * Crops a loaded bitmap to the rectangle given by x, y, width and height, and keys Glide's disk
 * cache by the hashCode property alone.
 */
package cz.garrolix.android.seekbarpreview.v2

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

data class PreviewTransformation(val x: Int = 0,
                                 val y: Int = 0,
                                 val width: Int = 0,
                                 val height: Int = 0,
                                 val hashCode: Double = 0.0
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool,
                           toTransform: Bitmap,
                           outWidth: Int,
                           outHeight: Int): Bitmap {
        // pool, outWidth and outHeight are not used; the rectangle must lie within toTransform.
        return Bitmap.createBitmap(toTransform, x, y, width, height)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The double fills the first 8 bytes of the 16-byte buffer; the rest stay zero.
        messageDigest.update(ByteBuffer.allocate(16).putDouble(hashCode).array())
    }
}
