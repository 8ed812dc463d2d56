/*
 * Renders the reader's top app bar and shows or hides it from the view model's showBars flag,
 * sliding it down into place and back up out of view. The title text comes from
 * viewModel.toolbarTitle. The back button calls the caller's onBack, and the help action calls the
 * view model's navigateToHowToNavigate.
 */
package com.calnovo.sdk.reader.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel
import com.calnovo.styles.CalnovoColors
import com.calnovo.styles.CalnovoTheme

@Composable
fun PdfReaderTopBar(
    viewModel: PdfReaderViewModel,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The slide lambdas receive the bar's full height, so offsetting by -it starts and ends the
    // bar exactly one height above its resting position.
    AnimatedVisibility(
        visible = viewModel.showBars,
        modifier = modifier,
        enter = slideInVertically { -it },
        exit = slideOutVertically { -it },
    ) {
        // The background comes from CalnovoColors.current, while the title colour and style come
        // from CalnovoTheme.
        TopAppBar(
            title = {
                Text(
                    text = viewModel.toolbarTitle,
                    color = CalnovoTheme.colors.toolbarTitle,
                    style = CalnovoTheme.typography.toolbarTitle,
                )
            },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                IconButton(
                    onClick = {
                        viewModel.navigateToHowToNavigate()
                    },
                ) {
                    // Only the view model is told about the tap; this composable keeps no state of
                    // its own.
                    Icon(Icons.Outlined.HelpOutline, contentDescription = null)
                }
            },
            backgroundColor = CalnovoColors.current.toolbarBackground,
            elevation = 2.dp,
        )
    }
}
