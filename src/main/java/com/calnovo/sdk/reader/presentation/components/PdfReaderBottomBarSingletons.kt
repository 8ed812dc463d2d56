/*
 * Holds ready-built composable slots for the PDF reader's bottom bar, as an icon and a label for
 * each of three actions: table of contents, text tools and switch to text. Each icon and its label
 * read the same string resource, so screen readers hear the label's words. The odd-numbered
 * lambdas are icons and the even-numbered ones are their labels.
 */
package com.calnovo.sdk.reader.presentation.components

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.calnovo.sdk.R
import com.calnovo.styles.CalnovoTheme

object PdfReaderBottomBarSingletons {
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_list_alt),
            contentDescription = stringResource(R.string.zsdk_bottom_bar_toc)
        )
    }

    /**
     * Label shown with the table-of-contents icon, in the theme's label style.
     */
    internal val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.zsdk_bottom_bar_toc),
            style = CalnovoTheme.typography.label
        )
    }

    internal val lambda3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_text_format),
            contentDescription = stringResource(R.string.zsdk_bottom_bar_text_tools)
        )
    }

    internal val lambda4: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.zsdk_bottom_bar_text_tools),
            style = CalnovoTheme.typography.label
        )
    }

    /**
     * Icon for leaving the PDF view for the text reader. Its label follows.
     */
    internal val lambda5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_text),
            contentDescription = stringResource(R.string.zsdk_bottom_bar_switch_to_text)
        )
    }

    internal val lambda6: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.zsdk_bottom_bar_switch_to_text),
            style = CalnovoTheme.typography.label
        )
    }

}
