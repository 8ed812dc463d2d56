package com.calnovo.app.base.presentation.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import java.text.NumberFormat
import java.util.Currency

/** [price] in the currency with ISO code [currency]; an unknown code gives the plain amount. */
fun formatPrice(currency: String, price: Double): String {
    val code = runCatching { Currency.getInstance(currency) }.getOrNull()
        ?: return NumberFormat.getNumberInstance().apply { minimumFractionDigits = 2; maximumFractionDigits = 2 }.format(price)
    return NumberFormat.getCurrencyInstance().apply { this.currency = code }.format(price)
}

/** The text of the string resource named [code] (backend error codes), else [message]. */
fun getErrorFromResource(context: Context, code: String, message: String): String {
    val id = context.resources.getIdentifier(code, "string", context.packageName)
    return if (id != 0) context.getString(id) else message
}

/** Keeps the first letter of the local part and the domain: "jane@mail.com" -> "j***@mail.com". */
fun String.maskEmail(): String {
    val at = indexOf('@')
    if (at <= 0) return this
    return take(1) + "*".repeat(maxOf(at - 1, 3)) + substring(at)
}

/** Shows [substring] in bold wherever it first occurs in this view's text. */
fun TextView.setTextViewWithSubstringBold(substring: String) {
    val current = text.toString()
    val start = current.indexOf(substring)
    if (substring.isEmpty() || start < 0) return
    text = SpannableString(current).apply {
        setSpan(StyleSpan(Typeface.BOLD), start, start + substring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(indication = null, interactionSource = remember { MutableInteractionSource() }, onClick = onClick)
}
