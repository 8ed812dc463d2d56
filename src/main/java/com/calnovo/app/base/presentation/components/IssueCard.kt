/*
 * Draws a clickable magazine-issue card in Compose: a cover image with an optional selection tint,
 * check icon and overlay, then a fixed-height block with the publication and issue names. The
 * IssueView overload turns null fields into empty strings and hands off to the string-based
 * overload, which does all the drawing. The cover comes from GlideImage, or from an embedded
 * AppCompatImageView when a View-based click handler is given; that view is kept weakly so the
 * click can pass it on. While isPlaceholder is true, shimmer blocks replace the image and the
 * texts. issueItemMinSize sets the card's minimum width, which also sizes the publication text.
 */
package com.calnovo.app.base.presentation.components

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.base.presentation.viewgroup.ExpiredCheckoutTransformation
import com.calnovo.styles.CalnovoTheme as CalnovoStyles
import com.calnovo.styles.CalnovoTheme

import utils.ImageLoader
import utils.ImageUrls

import java.lang.ref.WeakReference

import com.calnovo.app.issue.entitlements.model.IssueView

import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.StringIds
import app.resources2.DrawableIds as DrawableIds2

/**
 * Adapter from the IssueView model to the string-based card. It has no onMoreOptionsClick
 * parameter, so cards built this way never make their text block clickable.
 */
@Composable
fun IssueCard(
    issue: IssueView,
    windowSize: WindowSize,
    isSelected: Boolean = false,
    isExpired: Boolean = false,
    isDownloaded: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onLegacyClick: ((View) -> Unit)? = null,
    onLongClick: () -> Unit = {},
    isPlaceholder: Boolean = false,
    moreOptions: (@Composable RowScope.() -> Unit)? = null,
    overlay: (@Composable BoxScope.() -> Unit)? = null,
) {
    // issueName, publicationName and coverImage are null-safe here: a missing value renders as
    // empty text or an empty image model.
    IssueCard(
        issueName = issue.issueName.orEmpty(),
        publicationName = issue.publicationName.orEmpty(),
        coverImage = issue.coverImage.orEmpty(),
        windowSize = windowSize,
        isSelected = isSelected,
        isExpired = isExpired,
        isDownloaded = isDownloaded,
        modifier = modifier,
        onClick = onClick,
        onLegacyClick = onLegacyClick,
        onLongClick = onLongClick,
        isPlaceholder = isPlaceholder,
        moreOptions = moreOptions,
        overlay = overlay,
    )
}

/**
 * Main card builder. Click priority: onLegacyClick if set, else onClick, else a no-op. Supplying
 * onLegacyClick also switches the cover from GlideImage to an AndroidView.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun IssueCard(
    issueName: String,
    publicationName: String,
    coverImage: String,
    windowSize: WindowSize,
    isSelected: Boolean = false,
    isExpired: Boolean = false,
    isDownloaded: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onLegacyClick: ((View) -> Unit)? = null,
    onLongClick: (() -> Unit)? = { },
    onMoreOptionsClick: (() -> Unit)? = null,
    isPlaceholder: Boolean = false,
    moreOptions: (@Composable RowScope.() -> Unit)? = null,
    overlay: (@Composable BoxScope.() -> Unit)? = null,
) {
    // The resource is formatted with the publication name first, then the issue name. The same
    // string serves as the merged card description and as the Glide image's description.
    val description = stringResource(
        id = StringIds.a11y_list_issue_card,
        publicationName,
        issueName,
    )
    // 152dp on compact windows, 181dp otherwise. It is used both as the card's minimum width and
    // as the base of the publication text's minimum width.
    val itemWidth = issueItemMinSize(windowSize)
    val selectedBackground = colorResource(id = ColorIds.itemSelectionOverlay)
    // Filled only by the AndroidView update block, so it stays null in the GlideImage branch. The
    // WeakReference does not keep the view alive after it leaves the layout.
    var imageView by remember { mutableStateOf<WeakReference<View>?>(null) }
    // Legacy callers get the cover's image view, e.g. for shared element transitions.
    val onClickImplementation: () -> Unit = onLegacyClick?.let {
        {
            // If the view hasn't been created yet or has been collected, the click is dropped
            // silently and onLegacyClick is not called.
            imageView?.get()?.let { view ->
                onLegacyClick(view)
            }
        }
    } ?: onClick ?: {}
    val shape = CalnovoStyles.shapes.large

    // mergeDescendants makes accessibility services announce the card as one node with the
    // description. Click and long click are both disabled while the placeholder shows. A null
    // onLongClick means no long-click handling at all; the default empty lambda enables it without
    // any action.
    Surface(
        modifier = modifier
            .defaultMinSize(minWidth = itemWidth)
            .semantics(mergeDescendants = true) { contentDescription = description }
            .combinedClickable(
                enabled = !isPlaceholder,
                onLongClick = onLongClick,
                onClick = onClickImplementation,
            ),
        shape = shape,
    ) {
        Column {
            Box {
                // An aspect ratio of 0.73 is width over height: a 152dp-wide card gets a cover
                // about 208dp tall. The overlay box reuses this modifier so it covers exactly the
                // cover area.
                val imageModifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.73f)
                    .withShimmer(
                        condition = isPlaceholder,
                        color = CalnovoStyles.colors.onSurfaceVariant,
                        shape = CalnovoStyles.shapes.medium,
                    )

                // Glide's Compose image is used only when no View is needed for the legacy
                // callback.
                if (onLegacyClick == null) {
                    GlideImage(
                        model = coverImage,
                        contentDescription = description,
                        modifier = imageModifier,
                        contentScale = ContentScale.FillBounds,
                        colorFilter = if (isSelected) {
                            // SrcOver draws the selection colour on top of the cover pixels, so
                            // the cover dims or tints rather than being replaced.
                            ColorFilter.tint(selectedBackground, BlendMode.SrcOver)
                        } else {
                            null
                        },
                        requestBuilderTransform = remember(isExpired) {
                            { builder: RequestBuilder<Drawable> ->
                                builder.placeholder(DrawableIds2.placeholder).error(DrawableIds2.placeholder)
                                // Remembered by isExpired, so the request transform is rebuilt
                                // only when expiry changes. Expired covers get
                                // ExpiredCheckoutTransformation on top of the shared placeholder
                                // and error drawable.
                                if (isExpired) {
                                    builder.transform(ExpiredCheckoutTransformation())
                                } else {
                                    builder
                                }
                            }
                        },
                    )
                } else {
                    // The factory runs once per view. Every run of update stores the view for the
                    // legacy click, reloads the cover through ImageLoader and reapplies the
                    // selection state.
                    AndroidView(
                        factory = {
                            AppCompatImageView(it)
                        },
                        modifier = imageModifier,
                        update = { view ->
                            imageView = WeakReference(view)
                            view.scaleType = ImageView.ScaleType.FIT_XY
                            ImageLoader.load(view, ImageUrls.url(coverImage))
                            if (isSelected) {
                                // Same SrcOver tint as the Glide branch, converted to an ARGB int
                                // for the platform API.
                                view.setColorFilter(selectedBackground.toArgb(), PorterDuff.Mode.SRC_OVER)
                            } else {
                                // Clearing is required because the same ImageView persists across
                                // recompositions. Otherwise a deselected card would keep the old
                                // tint.
                                view.clearColorFilter()
                            }
                        },
                    )
                }

                // The check icon is centred over the cover. It has no description because the
                // card's merged semantics already describe it, and Color.Unspecified keeps the
                // drawable's own colours.
                if (isSelected) {
                    Icon(
                        painter = painterResource(id = DrawableIds.ic_multiselect_check),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center),
                        tint = Color.Unspecified,
                    )
                }

                // The overlay sits in a box with the cover's size, clip and shimmer, so content
                // aligned inside it lines up with the image.
                if (overlay != null) {
                    Box(modifier = imageModifier) {
                        overlay()
                    }
                }
            }

            // The fixed 88dp height keeps cards in a row or grid level, whatever the text length.
            // The clickable comes before the padding, so its touch area includes the padded space.
            Column(
                modifier = Modifier
                    .height(88.dp)
                    .composed {
                        // composed lets the modifier chain stay unchanged when there is no
                        // handler, so the text block is not clickable then.
                        if (onMoreOptionsClick != null) {
                            Modifier.clickable(onClick = onMoreOptionsClick)
                        } else {
                            this
                        }
                    }
                    .padding(start = 12.dp)
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Downloaded issues show an inline icon before the publication name.
                val (publicationText, inlineContent) = if (isDownloaded) {
                    // The id "inlineContent" must match the key in the map below, or the icon is
                    // not drawn. "[icon]" is the alternate text used in place of the icon.
                    buildAnnotatedString {
                        appendInlineContent("inlineContent", "[icon]")
                        append(publicationName)
                    } to mapOf(
                        "inlineContent" to InlineTextContent(
                            Placeholder(
                                width = CalnovoStyles.typography.body2.lineHeight,
                                height = CalnovoStyles.typography.body2.lineHeight,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Bottom,
                            ),
                        ) {
                            // The placeholder is a square one body2 line-height wide, aligned to
                            // the text bottom, so the icon scales with the font.
                            Icon(
                                painter = painterResource(id = DrawableIds.ic_downloaded),
                                contentDescription = publicationName,
                                tint = CalnovoStyles.colors.onError,
                            )
                        },
                    )
                } else {
                    // With no inline content, the plain name renders unchanged.
                    AnnotatedString(publicationName) to emptyMap<String, InlineTextContent>()
                }
                // The minimum width is 0.6 of the card width, e.g. 0.6 × 152dp = 91.2dp. This
                // keeps the shimmer block visible even when the name is empty in placeholder mode.
                // The name may take two lines before ellipsizing.
                Text(
                    text = publicationText,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .withShimmer(
                            condition = isPlaceholder,
                            color = CalnovoStyles.colors.primary,
                            shape = CalnovoStyles.shapes.small,
                        )
                        .widthIn(min = 0.6f * itemWidth),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    inlineContent = inlineContent,
                    style = CalnovoStyles.typography.body2,
                )
                // weight(1f) gives this row whatever height is left of the 88dp after the
                // publication text. The 12dp end padding is dropped when moreOptions is present,
                // so its content can reach the card edge.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = if (moreOptions == null) 12.dp else 0.dp),
                ) {
                    // The weight makes the issue name take the row's free width, which pushes
                    // moreOptions to the end. A long name ellipsizes on a single line.
                    Text(
                        text = issueName,
                        modifier = Modifier
                            .withShimmer(
                                condition = isPlaceholder,
                                color = CalnovoStyles.colors.onSurfaceVariant,
                                shape = CalnovoStyles.shapes.small,
                            )
                            .weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = CalnovoStyles.typography.caption,
                    )
                    // Invoked with the row scope so the options content can use RowScope
                    // modifiers.
                    moreOptions?.invoke(this)
                }
            }
        }
    }
}

/**
 * For example, a compact window gives 152.dp.
 */
fun issueItemMinSize(windowSize: WindowSize): Dp = (if (windowSize.isCompact) 152 else 181).dp

// Clips to the given shape and shows a shimmering placeholder while the condition holds.
@Composable
private fun Modifier.withShimmer(
    condition: Boolean,
    color: Color,
    shape: Shape,
): Modifier {
    // clip applies even when condition is false, so content always keeps the shape's corners. Only
    // the shimmer is toggled.
    return clip(shape).placeholder(
        visible = condition,
        color = color,
        highlight = PlaceholderHighlight.shimmer(),
    )
}

/**
 * BoxWithConstraints supplies maxWidth, so the preview's WindowSize matches the preview surface.
 */
@Preview
@Composable
fun IssueCardPreview() {
    CalnovoTheme {
        BoxWithConstraints {
            IssueCard(
                issueName = "Nova Revista!",
                publicationName = "Demo",
                coverImage = "www.sample.example",
                windowSize = WindowSize(this.maxWidth),
            )
        }
    }
}

/**
 * Same card as the default preview, with the selection tint and check icon shown.
 */
@Preview
@Composable
fun IssueCardSelectedPreview() {
    CalnovoTheme {
        BoxWithConstraints {
            IssueCard(
                issueName = "Nova Revista!",
                publicationName = "Demo",
                coverImage = "www.sample.example",
                windowSize = WindowSize(this.maxWidth),
                isSelected = true,
            )
        }
    }
}
