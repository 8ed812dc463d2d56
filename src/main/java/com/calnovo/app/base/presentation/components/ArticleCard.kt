/*
 * Renders an article summary card in Compose through three entry points: one that maps an
 * ArticleEntity, one that maps a Story2, and a field-based composable that does all of the layout.
 * The ArticleEntity overload chooses the layout with getArticleType. The Story2 overload passes no
 * type, so it gets the default SQUARE. The field-based card stacks a publication and issue header,
 * a title, an excerpt row and a footer with reading time and an optional saved control, and Glide
 * loads the images. Setting isPlaceholder covers most rows with a shimmer box, which
 * ArticleCardShimmer and the shimmer preview use.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.model.ArticleEntity
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.calnovo.styles.CalnovoTheme as AppStyle
import com.calnovo.styles.CalnovoTheme as AppTheme
import extensions.isEmptyOrNull as isNullOrEmptyString
import resources.R
import app.story.Story2

/**
 * Card for an ArticleEntity, with a caller-supplied handler for the saved control.
 */
@Composable
fun ArticleCard(
    article: ArticleEntity,
    onSavedArticleClick: () -> Unit = {},
    onClick: () -> Unit
) {
    // isSaved is always true here, so the footer always shows the filled saved icon and routes
    // taps to onSavedArticleClick.
    ArticleCard(
        title = article.title,
        excerpt = article.excerpt,
        publication = article.publication,
        issue = article.issue,
        thumbnailUrl = article.thumbnail,
        readingTime = article.readingTime,
        type = getArticleType(article),
        isSaved = true,
        onSavedArticleClick = onSavedArticleClick,
        onClick = onClick
    )
}

// Picks the card layout from the thumbnail, the excerpt and the image ratio.
private fun getArticleType(article: ArticleEntity): ArticleCardType {
    // With neither a thumbnail nor an excerpt, HORIZONTAL is chosen, so the full-width image slot
    // is still drawn, with only the Glide placeholder or error drawable to fill it.
    return if (article.thumbnail.isNullOrEmptyString() && article.excerpt.isNullOrEmptyString()) {
        ArticleCardType.HORIZONTAL
    } else if (article.thumbnail.isNullOrEmptyString()) {
        // A card with an excerpt but no thumbnail still gets SQUARE, so the 80 by 87 dp image slot
        // beside the excerpt stays in the layout.
        ArticleCardType.SQUARE
    } else if (article.imageRatio < 1f) {
        // Once a thumbnail exists, the ratio decides the layout: for example, 0.75 gives
        // HORIZONTAL, while 1.0 or 1.5 gives SQUARE.
        ArticleCardType.HORIZONTAL
    } else {
        ArticleCardType.SQUARE
    }
}

/**
 * Card for a Story2. onSavedArticleClick keeps its empty default, so tapping the saved control has
 * no effect.
 */
@Composable
fun ArticleCard(
    article: Story2,
    onClick: () -> Unit
) {
    ArticleCard(
        title = article.title,
        excerpt = article.excerpt,
        publication = article.publication,
        issue = article.issue,
        thumbnailUrl = article.thumbnail,
        readingTime = article.readingTime,
        isSaved = article.isSaved,
        onClick = onClick
    )
}

/**
 * Draws the card from plain fields. The Surface click covers the whole card, while the saved
 * control has its own nested click target.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ArticleCard(
    title: String = "",
    excerpt: String = "",
    publication: String = "",
    issue: String = "",
    thumbnailUrl: String = "",
    readingTime: Int = 0,
    type: ArticleCardType = ArticleCardType.SQUARE,
    isSaved: Boolean? = null,
    isPlaceholder: Boolean = false,
    onSavedArticleClick: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    // The accessibility label is built from the string resource with the title inserted as its
    // argument.
    val description = stringResource(R.string.a11y_list_article_card, title)
    Surface(
        shape = AppStyle.shapes.card,
        modifier = Modifier
            .clickable(onClick = onClick)
            .semantics {
                // This description is set on the Surface, so screen readers get it for the whole
                // clickable card.
                contentDescription = description
            }
    ) {
        Column {
            // The HORIZONTAL layout puts a full-width image above all of the text.
            if (type == ArticleCardType.HORIZONTAL) {
                // The image is cropped to fill the width and is capped at 232 dp in height. The
                // same drawable serves as both the loading and the error image.
                GlideImage(
                    model = thumbnailUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 232.dp)
                        .placeholder(
                            visible = isPlaceholder,
                            color = AppStyle.colors.placeholder,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    contentScale = ContentScale.Crop,
                    requestBuilderTransform = {
                        it.placeholder(imageresources.R.drawable.placeholder)
                            .error(imageresources.R.drawable.placeholder)
                    }
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // In placeholder mode, the header is forced to full width so the shimmer box has a
                // size even when publication and issue are empty.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .padding(top = 12.dp)
                        .composed { if (isPlaceholder) Modifier.fillMaxWidth() else Modifier }
                        .placeholder(
                            visible = isPlaceholder,
                            color = AppStyle.colors.placeholder,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The publication is uppercased and capped at 250 dp, so a long name
                    // ellipsizes instead of pushing the issue text out.
                    Text(
                        text = publication.uppercase(),
                        style = AppStyle.typography.caption,
                        color = AppStyle.colors.label,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.sizeIn(maxWidth = 250.dp),
                        maxLines = 1
                    )
                    Text(text = "|")
                    Text(
                        text = issue,
                        style = AppStyle.typography.caption,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // In placeholder mode the title fills only half the width, so its shimmer bar
                // reads as a shorter line than the header.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .composed { if (isPlaceholder) Modifier.fillMaxWidth(0.5f) else Modifier }
                        .placeholder(
                            visible = isPlaceholder,
                            color = AppStyle.colors.placeholder,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    style = AppStyle.typography.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // SQUARE adds 28 dp of space above the excerpt row, and HORIZONTAL adds none.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .padding(top = if (type == ArticleCardType.SQUARE) 28.dp else 0.dp)
                ) {
                    // weight(1f) lets the excerpt take whatever width remains after the 20 dp gap
                    // and, in SQUARE, the 80 dp thumbnail.
                    Text(
                        text = excerpt,
                        style = AppStyle.typography.body,
                        color = AppStyle.colors.secondaryText,
                        maxLines = when (type) {
                            // Two lines are shown under a wide image.
                            ArticleCardType.HORIZONTAL -> 2
                            // Five lines are shown, roughly matching the height of the side
                            // thumbnail.
                            ArticleCardType.SQUARE -> 5
                        },
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .weight(1f)
                            .composed { if (isPlaceholder) Modifier.fillMaxWidth() else Modifier }
                            .placeholder(
                                visible = isPlaceholder,
                                color = AppStyle.colors.placeholder,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                    )
                    if (type == ArticleCardType.SQUARE) {
                        // This thumbnail has no placeholder modifier, so in shimmer mode it shows
                        // only the Glide drawable.
                        GlideImage(
                            model = thumbnailUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .size(80.dp, 87.dp)
                                .clip(AppStyle.shapes.image),
                            contentScale = ContentScale.Crop,
                            requestBuilderTransform = {
                                it.placeholder(imageresources.R.drawable.placeholder)
                                    .error(imageresources.R.drawable.placeholder)
                            }
                        )
                    }
                }

                // The 12 dp bottom padding applies only when the saved control is hidden, because
                // that control brings its own 8 dp padding when it is present.
                Row(
                    modifier = Modifier
                        .padding(bottom = if (isSaved == null) 12.dp else 0.dp)
                        .fillMaxWidth()
                        .placeholder(
                            visible = isPlaceholder,
                            color = AppStyle.colors.placeholder,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A zero or negative reading time hides both the clock icon and its text.
                    if (readingTime > 0) {
                        // For example, 9 gives "9" followed by the minutes string from resources.
                        val readingTimeText = "$readingTime ${stringResource(R.string.product_minutes)}"
                        Icon(
                            painter = painterResource(id = R.drawable.ic_access_time),
                            contentDescription = readingTimeText,
                            modifier = Modifier.padding(start = 12.dp)
                        )
                        Text(text = readingTimeText, style = AppStyle.typography.caption)
                    }
                    // A null isSaved hides the save control entirely. Both true and false show it.
                    if (isSaved != null) {
                        // The spacer pushes the save control to the trailing edge of the footer.
                        Spacer(modifier = Modifier.weight(1f))
                        // The 8 dp padding sits inside the clickable, so it enlarges the tap area.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .clickable(onClick = onSavedArticleClick)
                                .padding(8.dp)
                        ) {
                            // isSaved is smart-cast to Boolean here because of the null check
                            // above.
                            if (isSaved) {
                                Icon(
                                    painter = painterResource(id = com.calnovo.sdk.R.drawable.ic_filled_saved),
                                    contentDescription = null,
                                    tint = AppStyle.colors.iconActive
                                )
                                Text(text = "Saved", style = AppStyle.typography.body)
                            } else {
                                Icon(
                                    painter = painterResource(id = com.calnovo.sdk.R.drawable.ic_outlined_saved),
                                    contentDescription = null,
                                    tint = AppStyle.colors.iconInactive
                                )
                                Text(
                                    text = stringResource(R.string.saved_articles_card_status_not_saved),
                                    style = AppStyle.typography.body
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Loading-state card with all text empty and no saved control.
 */
@Composable
fun ArticleCardShimmer() {
    // readingTime 1 makes the footer draw its icon and text, so the shimmer covers a row of real
    // height. HORIZONTAL adds the shimmering full-width image.
    ArticleCard(
        readingTime = 1,
        type = ArticleCardType.HORIZONTAL,
        isPlaceholder = true
    )
}

@Preview
@Composable
fun ArticleCardPreview() {
    AppTheme {
        // SQUARE card with a thumbnail beside the excerpt, showing the filled saved state.
        ArticleCard(
            title = "A super cool article (Square type)",
            excerpt = "This is an excerpt",
            publication = "April 01",
            issue = "ATV.GUIDE 2555",
            thumbnailUrl = "https://picsum.photos/200",
            readingTime = 9,
            type = ArticleCardType.SQUARE,
            isSaved = true
        )
        // HORIZONTAL card with the image on top, showing the outlined not-saved state.
        ArticleCard(
            title = "A normal article (Horizontal type)",
            excerpt = "This is an excerpt",
            publication = "April 01",
            issue = "ATV.GUIDE 2555",
            thumbnailUrl = "https://picsum.photos/200",
            readingTime = 9,
            type = ArticleCardType.HORIZONTAL,
            isSaved = false
        )
        // No type and no thumbnail, so this card takes the SQUARE default with an empty image
        // slot.
        ArticleCard(
            title = "An article without a picture (Normal type)",
            excerpt = "This is an excerpt",
            publication = "April 01",
            issue = "ATV.GUIDE 2555",
            readingTime = 9,
            isSaved = false
        )
    }
}

@Preview
@Composable
fun ArticleCardPreviewShimmer() {
    AppTheme {
        // All defaults: the card is SQUARE, readingTime 0 hides the footer content, and a null
        // isSaved hides the save control.
        ArticleCard(isPlaceholder = true)
    }
}
