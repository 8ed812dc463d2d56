/*
 * Compose placeholder row for articles: a fixed number of shimmering cards, each at a fixed width,
 * in a row that cannot be scrolled.
 */
package com.calnovo.app.storefront.presentation.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.unit.dp
import com.calnovo.app.base.presentation.components.ArticleCardShimmer

/** A row of article cards shown as shimmering placeholders while a list of articles loads. */
@Composable
fun HorizontalArticlesShimmer() {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = false,
    ) {
        items(PLACEHOLDER_COUNT) {
            // The Box fixes each card's width: three 280 dp cards, two 12 dp gaps and 16 dp of
            // padding on each side make a row 896 dp wide.
            Box(Modifier.width(ARTICLE_CARD_WIDTH.dp)) { ArticleCardShimmer() }
        }
    }
}

private const val PLACEHOLDER_COUNT = 3
private const val ARTICLE_CARD_WIDTH = 280
