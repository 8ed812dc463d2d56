/*
 * Holds the sample row content, placeholder title and subtitle with the bookmarks icon, that
 * HowToNavigateItemPreview renders under each reader palette.
 */
package com.calnovo.sdk.howtonavigate.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.calnovo.sdk.R

public object HowToNavigateItemRowSingletons {
    /**
     * A mutable field, so reassigning it changes what every preview surface shows.
     */
    @JvmField
    public var lambda1: @Composable () -> Unit = {
        HowToNavigateItemRow(
            title = "Title",
            subtitle = "Subtitle",
            icon = painterResource(R.drawable.ic_how_to_nav_bookmarks)
        )
    }
}
