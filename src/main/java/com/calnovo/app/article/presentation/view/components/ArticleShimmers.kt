/*
 * Draws a grid of shimmer placeholder cards that stands in for the article list while it loads.
 * The column count comes from an integer resource, so it follows the device configuration.
 */
package com.calnovo.app.article.presentation.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.resources.IntegerIds
import com.calnovo.app.base.presentation.components.ArticleCardShimmer

@Composable
fun ArticleListShimmer() {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Keying on the configuration reads the resource again after changes such as rotation, which
    // can select a different column count.
    val columnCount = remember(configuration) {
        context.resources.getInteger(IntegerIds.articles_column_count)
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnCount),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = false
    ) {
        // The lazy grid composes only the visible cards, so Int.MAX_VALUE items fill any screen
        // height while scrolling stays disabled.
        items(Int.MAX_VALUE) {
            ArticleCardShimmer()
        }
    }
}
