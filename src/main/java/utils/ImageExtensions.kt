/*
 * Turns backend image addresses into loadable ones and loads them into image views with Glide.
 * Every address function ends in ImageUrls.url, which trims the address and gives a scheme-less
 * "//" address the https scheme. The nullable forms first map null to an empty string, which comes
 * back empty. The loading functions chain Glide's with, load, transform and into on the view, and
 * the listener form registers its listener before the transformations.
 */
package utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestListener

// The names the screens use for an image's address, all made by ImageUrls.url.

fun String.url(): String = ImageUrls.url(this)

fun String.toUrl(): String = ImageUrls.url(this)

fun String.toImageUrl(): String = ImageUrls.url(this)

fun String.imageUrl(): String = ImageUrls.url(this)

/**
 * Without this JVM name, String.imageUrl() and this function would both compile to a static
 * imageUrl(String) in the same file class and clash.
 */
@JvmName("imageUrlOf")
fun imageUrl(image: String?): String = ImageUrls.url(image.orEmpty())

fun imageSource(image: String?): String = imageUrl(image)

fun coverUrl(image: String?): String = imageUrl(image)

fun resolve(image: String?): String = imageUrl(image)

fun thumbnail(image: String?): String = imageUrl(image)

// Loading with Glide, each transformation applied in turn.

fun ImageView.load(url: Any?, vararg transformations: Transformation<Bitmap>) =
    loadImage(this, url, *transformations)

fun ImageView.loadImage(url: Any?) = loadImage(this, url)

fun loadImage(imageView: ImageView, url: Any?, vararg transformations: Transformation<Bitmap>) {
    Glide.with(imageView).load(url).transform(*transformations).into(imageView)
}

fun loadImageWithListener(
    imageView: ImageView,
    url: Any?,
    listener: RequestListener<Drawable>,
    vararg transformations: Transformation<Bitmap>
) {
    Glide.with(imageView).load(url).listener(listener).transform(*transformations).into(imageView)
}
