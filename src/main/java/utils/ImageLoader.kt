package utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation

/**
 * Loads images into views with Glide, optionally transformed (rounded corners, ...).
 */
object ImageLoader {
    /** [url] is a String or a Uri; null clears the view. */
    fun load(imageView: ImageView, url: Any?, transformation: Transformation<Bitmap>? = null) {
        val request = Glide.with(imageView).load(url)
        (if (transformation != null) request.transform(transformation) else request).into(imageView)
    }

    fun loadImage(imageView: ImageView, url: String) = load(imageView, url)
}
