package extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

fun String?.isEmptyOrNull(): Boolean = isNullOrEmpty()

fun String?.isPresent(): Boolean = !isNullOrEmpty()

fun String?.isEmptyOrBlank(): Boolean = isNullOrBlank()

/** The value without surrounding blanks, as configuration values are passed on. */
fun String.toSafeArgument(): String = trim()

fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)

/**
 * [text] with every occurrence of [query] (any case) in [fgColor] on [bgColor]; cut to
 * [maxLength] characters unless it is -1.
 */
fun highlight(text: String, query: String, bgColor: Int, fgColor: Int, maxLength: Int): CharSequence {
    val shown = if (maxLength >= 0) text.take(maxLength) else text
    val spannable = SpannableString(shown)
    if (query.isEmpty()) return spannable
    var start = shown.indexOf(query, ignoreCase = true)
    while (start >= 0) {
        val end = start + query.length
        spannable.setSpan(BackgroundColorSpan(bgColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(fgColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = shown.indexOf(query, end, ignoreCase = true)
    }
    return spannable
}

/** The part of [text] around the first match of [query], highlighted. */
fun highlightPlain(text: String, query: String, bgColor: Int, fgColor: Int): CharSequence {
    val from = (text.indexOf(query, ignoreCase = true) - 16).coerceAtLeast(0)
    val snippet = if (from > 0) "…" + text.substring(from) else text
    return highlight(snippet, query, bgColor, fgColor, -1)
}

/** Makes the last occurrence of [link] in this view's text run [onClick]. */
fun TextView.makeLinkClickable(link: String, onClick: () -> Unit) {
    val current = text.toString()
    val start = current.lastIndexOf(link)
    if (start < 0) return
    text = SpannableString(current).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
}

/** Drops the links set on [textView] so it holds nothing of the screen. */
fun releaseTextView(textView: TextView) {
    textView.movementMethod = null
    textView.text = null
}
