package extensions

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import utils.ImageLoader
import utils.ImageUrls

/** Loads [url] (an address or a Uri) into this view, through [transformations] in order. */
fun ImageView.load(url: Any?, vararg transformations: Transformation<Bitmap>) =
    ImageLoader.load(this, url, transformations.takeIf { it.isNotEmpty() }?.let { MultiTransformation(*it) })

/** This backend image address, ready to load. */
fun String?.imageUrl(): String = ImageUrls.url(orEmpty())
