/*
 * Renders plain text in which chosen substrings act as tappable links. Each HyperlinkTextLink
 * names a substring and its tap action. HyperLinkText underlines and colours the first place that
 * substring appears and tags that range with the link's index in the list. The tap handler reads
 * the tag back to find which action to run.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.calnovo.styles.CalnovoTheme

/** A part of a [HyperLinkText]'s text shown as a link; a tap on it runs [onClick]. */
class HyperlinkTextLink(val text: String, val onClick: () -> Unit = {})

/** [text] with the first occurrence of each link's text in [linkColors], tappable. */
@Composable
fun HyperLinkText(
    text: String,
    links: List<HyperlinkTextLink>,
    style: TextStyle = LocalTextStyle.current,
    linkColors: Color = CalnovoTheme.colors.link,
    modifier: Modifier = Modifier,
) {
    // A style without a colour falls back to the theme's onSurface colour; takeOrElse below checks
    // for Color.Unspecified.
    val textStyle = style.copy(color = style.color.takeOrElse { CalnovoTheme.colors.onSurface })
    val annotated = buildAnnotatedString {
        append(text)
        links.forEachIndexed { index, link ->
            val start = text.indexOf(link.text)
            // indexOf of an empty string returns 0, so the empty check keeps an empty link from
            // marking offset 0; a text that never appears is skipped too. Example: in "Read the
            // terms", the link "terms" starts at 9 and ends at 14.
            if (link.text.isEmpty() || start < 0) return@forEachIndexed
            val end = start + link.text.length
            addStyle(SpanStyle(color = linkColors, textDecoration = TextDecoration.Underline), start, end)
            addStringAnnotation(LINK_TAG, index.toString(), start, end)
        }
    }
    // A tap maps its character offset to the annotation covering it, and that annotation holds the
    // index into links. A tap outside any link finds no annotation and does nothing.
    ClickableText(text = annotated, style = textStyle, modifier = modifier) { offset ->
        annotated.getStringAnnotations(LINK_TAG, offset, offset).firstOrNull()
            ?.let { links[it.item.toInt()].onClick() }
    }
}

private const val LINK_TAG = "link"

private inline fun Color.takeOrElse(block: () -> Color) = if (this == Color.Unspecified) block() else this
