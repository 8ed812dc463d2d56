package extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestListener

// The image helpers for callers that pass the view or the address.

fun loadImage(imageView: ImageView, url: Any?, vararg transformations: Transformation<Bitmap>) =
    imageView.load(url, *transformations)

/** Like [loadImage], telling [listener] when the image is ready or failed. */
fun loadImageWithListener(
    imageView: ImageView,
    url: Any?,
    listener: RequestListener<Drawable>,
    vararg transformations: Transformation<Bitmap>,
) {
    val request = Glide.with(imageView).load(url).listener(listener)
    (if (transformations.isEmpty()) request else request.transform(MultiTransformation(*transformations))).into(imageView)
}

fun imageUrl(image: String?): String = image.imageUrl()
