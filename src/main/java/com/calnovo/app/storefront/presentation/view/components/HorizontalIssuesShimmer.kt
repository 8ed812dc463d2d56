/*
 * Compose placeholder row for issues: four IssueCards in placeholder mode, spaced 12 dp apart,
 * each given the window size passed in. Scrolling is turned off so the row stays still while
 * loading.
 */
package com.calnovo.app.storefront.presentation.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.calnovo.app.base.presentation.components.IssueCard
import com.calnovo.app.base.presentation.util.WindowSize

/** A row of issue cards shown as shimmering placeholders while a list loads. */
@Composable
fun HorizontalIssuesShimmer(windowSize: WindowSize) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = false,
    ) {
        items(PLACEHOLDER_COUNT) {
            // isPlaceholder asks IssueCard for its placeholder look, so no real names or image are
            // supplied.
            IssueCard(issueName = "", publicationName = "", coverImage = "", windowSize = windowSize, isPlaceholder = true)
        }
    }
}

private const val PLACEHOLDER_COUNT = 4
