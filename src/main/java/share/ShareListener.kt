package share

import android.content.Context

/**
 * The app's way to share an article from the reader.
 */
fun interface ShareListener {
    fun onShareArticle(context: Context, article: ShareArticle)
}
