package utils

import android.net.Uri

/**
 * Image addresses as the backend sends them, made ready for loading.
 */
object ImageUrls {
    fun isEmpty(value: String?): Boolean = value.isNullOrBlank()

    /** Trims the address and gives a scheme-less "//host/path" the https scheme. */
    fun url(image: String): String {
        val trimmed = image.trim()
        return if (trimmed.startsWith("//")) "https:$trimmed" else trimmed
    }

    fun formatImageUrl(image: String): String = url(image)

    fun coverImageUrl(coverImage: String): String = url(coverImage)

    /** Null for an empty address. */
    fun toUri(image: String): Uri? = url(image).takeIf { it.isNotEmpty() }?.let(Uri::parse)
}
