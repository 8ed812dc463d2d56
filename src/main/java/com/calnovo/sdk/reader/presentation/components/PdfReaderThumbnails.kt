/*
 * A collapsible bottom panel of page thumbnails for the PDF reader. PdfReaderThumbnails reads
 * visibility, reader state and thumbnails from the view model and lets the user drag the panel
 * between a collapsed and an expanded position. The settled position is written back to
 * viewModel.thumbnailsExpanded. A LazyRow shows one cell per position, either a single page or a
 * two-page spread, and highlights currentPage. Taps go to onThumbnailClick, and every change of
 * currentPage scrolls the row so the current cell is centered.
 */
package com.calnovo.sdk.reader.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.calnovo.sdk.R
import com.calnovo.sdk.reader.domain.model.ThumbnailItem
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel
import com.calnovo.styles.CalnovoColors as AppColors
import com.calnovo.styles.CalnovoTheme as AppTheme

import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PdfReaderThumbnails(
    viewModel: PdfReaderViewModel,
) {
    // This returns before any remember call, so hiding the panel discards the swipe and scroll
    // state. Only the expansion flag in the view model carries over to the next showing.
    if (!viewModel.showThumbnails) return

    // Nothing is drawn until both the reader state and the thumbnail list are non-null.
    val readerState = viewModel.readerState ?: return
    val thumbnails = viewModel.thumbnails ?: return
    val currentPage = readerState.currentPage

    val handleHeight = 32.dp
    // The handle height is converted to pixels because the swipe anchors and the offset are
    // measured in pixels.
    val handleHeightPx = with(LocalDensity.current) { handleHeight.toPx() }
    // This holds the measured height of the whole panel. It stays zero until the first layout,
    // which is why swipeable is only attached once the height is known.
    var bottomSheetHeight by remember { mutableStateOf(0f) }

    // The starting anchor is restored from the view model, so the panel reopens in the state it
    // was left in.
    val swipeableState = rememberSwipeableState(
        initialValue = if (viewModel.thumbnailsExpanded) {
            BottomSheetValue.Expanded
        } else {
            BottomSheetValue.Collapsed
        }
    )
    val isExpanded = swipeableState.currentValue == BottomSheetValue.Expanded

    // Keyed on isExpanded, so the view model is written only when a drag settles on the other
    // anchor, not on every offset change.
    LaunchedEffect(isExpanded) {
        viewModel.thumbnailsExpanded = isExpanded
    }

    Column(
        modifier = Modifier
            .offset { IntOffset(0, swipeableState.offset.value.roundToInt()) }
            .background(color = AppColors.current.background)
            .then(
                if (bottomSheetHeight != 0f) {
                    // The collapsed anchor shifts the panel down by its height minus the handle,
                    // so only the handle strip keeps its place. For example, a 300px panel with an
                    // 84px handle collapses to an offset of 216px and expands to 0. A null
                    // resistance removes any overscroll resistance past the anchors.
                    Modifier.swipeable(
                        state = swipeableState,
                        anchors = mapOf(
                            (bottomSheetHeight - handleHeightPx) to BottomSheetValue.Collapsed,
                            0f to BottomSheetValue.Expanded
                        ),
                        orientation = Orientation.Vertical,
                        resistance = null
                    )
                } else Modifier
            )
            .onSizeChanged { bottomSheetHeight = it.height.toFloat() }
    ) {
        // Swipe handle
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(handleHeight)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_pdf_pages_handle),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
        }

        // Thumbnail row content
        Box {
            // The list starts with currentPage as its first item, so the first centering scroll
            // only has a short distance to move.
            val thumbnailsState = rememberLazyListState(currentPage)
            // This flag lets the very first centering jump straight to the page, while later page
            // changes animate.
            var isFirstScroll by remember { mutableStateOf(true) }

            // Runs again on every change of currentPage, including changes that come from tapping
            // a thumbnail.
            LaunchedEffect(
                currentPage,
                block = {
                    val shouldAnimate = !isFirstScroll
                    thumbnailsState.scrollToItemCentered(
                        index = currentPage,
                        shouldAnimate = shouldAnimate
                    )
                    isFirstScroll = false
                }
            )

            // Thumbnails are always laid out left to right; the reading direction is applied via reverseLayout
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = thumbnailsState,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    reverseLayout = readerState.rightToLeft,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // In single-page mode, thumbnails is indexed directly by position, so it must
                    // hold at least pageCount entries. In dual-page mode, each position is one
                    // spread.
                    items(readerState.pageCount) { position ->
                        if (!readerState.dualPage) {
                            PdfReaderThumbnailsSinglePage(
                                thumbnail = thumbnails[position],
                                isSelected = position == currentPage,
                                onClick = {
                                    viewModel.onThumbnailClick(position)
                                }
                            )
                        } else {
                            // Spread n holds pages 2n - 1 and 2n, so the first spread has only one page
                            val spread = readerState.orderedPair(
                                thumbnails.getOrNull(position * 2 - 1),
                                thumbnails.getOrNull(position * 2)
                            )
                            PdfReaderThumbnailsDoublePage(
                                thumbnail1 = spread.first,
                                thumbnail2 = spread.second,
                                isSelected = position == currentPage,
                                onClick = {
                                    viewModel.onThumbnailClick(position)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one spread cell at twice the thumbnail width, and each slot takes half of it by weight. A
 * null slot gets a plain white surface with no image. The border wraps both pages together, and
 * the caption sits below them.
 */
@Composable
private fun PdfReaderThumbnailsDoublePage(
    thumbnail1: ThumbnailItem?,
    thumbnail2: ThumbnailItem?,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val thumbnailWidth = dimensionResource(R.dimen.zsdk_bookmark_thumbnail_width)
    val thumbnailHeight = dimensionResource(R.dimen.zsdk_bookmark_thumbnail_height)

    Column(
        modifier = Modifier
            .clickable { onClick() }
            .width(thumbnailWidth * 2),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(
            modifier = Modifier
                .height(thumbnailHeight)
                .then(Modifier.selectedBorder(isSelected)),
        ) {
            // Both slots go through the same code, so a missing page still takes up its half of
            // the width and the cell stays the same size.
            listOf(thumbnail1, thumbnail2).forEach { thumbnail ->
                Surface(
                    color = if (thumbnail == null) Color.White else AppTheme.colors.thumbnailBackground,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    thumbnail?.let {
                        PdfReaderThumbnailImage(it)
                    }
                }
            }
        }

        // When both pages exist, their folios are combined through a string resource. Otherwise
        // the caption is the single folio present, or empty when neither page exists.
        val folioNumber = if (thumbnail1 != null && thumbnail2 != null) {
            stringResource(
                id = R.string.zsdk_overview_folios_two_pages,
                thumbnail1.folioNumber,
                thumbnail2.folioNumber
            )
        } else if (thumbnail1 != null) {
            thumbnail1.folioNumber
        } else if (thumbnail2 != null) {
            thumbnail2.folioNumber
        } else {
            ""
        }

        PdfReaderThumbnailText(
            text = folioNumber,
            isSelected = isSelected
        )
    }
}

/**
 * Draws one page cell at the collapsed thumbnail size. The selection border surrounds only the
 * image, not the caption.
 */
@Composable
private fun PdfReaderThumbnailsSinglePage(
    thumbnail: ThumbnailItem,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val thumbnailWidth = dimensionResource(R.dimen.bottom_sheet_thumbnail_collapsed_width)
    val thumbnailHeight = dimensionResource(R.dimen.bottom_sheet_thumbnail_collapsed_height)

    Column(
        modifier = Modifier
            .clickable { onClick() }
            .width(thumbnailWidth),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Surface(
            color = AppTheme.colors.thumbnailBackground,
            modifier = Modifier
                .height(thumbnailHeight)
                .then(Modifier.selectedBorder(isSelected))
        ) {
            PdfReaderThumbnailImage(thumbnail)
        }

        PdfReaderThumbnailText(
            text = thumbnail.folioNumber,
            isSelected = isSelected
        )
    }
}

@Composable
@OptIn(ExperimentalGlideComposeApi::class)
private fun PdfReaderThumbnailImage(
    thumbnail: ThumbnailItem
) {
    // Prefer the locally stored image and fall back to the remote thumbnail
    val model: Any = remember(thumbnail) {
        // The file check runs once per ThumbnailItem because of remember(thumbnail). If the file
        // appears later, the URL is still used until a different item is passed in.
        if (thumbnail.imageFile.exists()) thumbnail.imageFile else thumbnail.thumbnailUrl
    }
    GlideImage(
        model = model,
        contentDescription = null,
    ) {
        // The placeholder drawable is shown while Glide loads the file or URL.
        it.placeholder(R.drawable.placeholder)
    }
}

@Composable
private fun PdfReaderThumbnailText(
    text: String,
    isSelected: Boolean
) {
    val textStyle = AppTheme.typography.caption
    // The selected cell's caption uses the accent color and every other caption uses the secondary
    // text color, so selection shows in both the border and the text.
    val textColor = if (isSelected) {
        AppTheme.colors.accent
    } else {
        AppTheme.colors.textSecondary
    }

    Text(
        text = text,
        color = textColor,
        style = textStyle,
    )
}

/**
 * If the target item is visible, this scrolls by the distance between the item's center and half
 * the summed viewport offsets. For example, with offsets 0 and 1000 and an item at 700 of size
 * 200, it scrolls by 700 + 100 - 500 = 300px. If the item is not visible, it scrolls the item to
 * the start of the list without centering it.
 */
private suspend fun LazyListState.scrollToItemCentered(index: Int, shouldAnimate: Boolean) {
    val item = layoutInfo.visibleItemsInfo.find { it.index == index }
    if (item != null) {
        val viewPortHeight = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset
        val targetOffset = item.offset + item.size / 2 - viewPortHeight / 2
        if (shouldAnimate) {
            animateScrollBy(targetOffset.toFloat())
        } else {
            scrollBy(targetOffset.toFloat())
        }
    } else {
        if (shouldAnimate) {
            animateScrollToItem(index)
        } else {
            scrollToItem(index)
        }
    }

}

/**
 * Uses composed so the modifier can read the theme inside composition. Selected cells get a 2dp
 * border, white on a dark theme and black on a light one. Unselected cells get the modifier back
 * unchanged.
 */
private fun Modifier.selectedBorder(isSelected: Boolean) : Modifier = composed {
    var modifier = this
    if (isSelected) {
        val borderColor = if (AppTheme.colors.isDark) {
            Color.White
        } else {
            Color.Black
        }
        modifier = modifier.border(
            width = 2.dp,
            color = borderColor
        )
    }
    modifier
}
