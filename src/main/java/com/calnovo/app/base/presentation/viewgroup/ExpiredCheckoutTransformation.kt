/*
 * A Glide bitmap transformation that redraws an image in greyscale at half opacity, with the cache
 * identity Glide needs to reuse its results.
 */
package com.calnovo.app.base.presentation.viewgroup

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Shows a cover whose checkout has expired in grey and faded. */
class ExpiredCheckoutTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The result keeps the source's size, whatever outWidth and outHeight ask for.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            // Saturation 0 removes all colour, and alpha 128 of 255 draws the pixels at about half
            // opacity.
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            alpha = 128
        }
        Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }

    /**
     * The class name's bytes form the disk cache key, and equals and hashCode agree with it. Every
     * instance therefore counts as the same transformation for Glide's caches.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(ID)

    override fun equals(other: Any?) = other is ExpiredCheckoutTransformation

    override fun hashCode() = ID.contentHashCode()

    private companion object {
        val ID = ExpiredCheckoutTransformation::class.java.name.toByteArray()
    }
}
