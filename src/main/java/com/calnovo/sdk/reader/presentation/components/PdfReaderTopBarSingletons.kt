/*
 * Holds two icon composables for the PDF reader's top bar: a back arrow and an info icon, each
 * with a description taken from string resources.
 */
package com.calnovo.sdk.reader.presentation.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.calnovo.sdk.R


object PdfReaderTopBarSingletons {
    /**
     * The AutoMirrored arrow flips to point the other way in right-to-left layouts.
     */
    internal val lambda1: @Composable () -> Unit = {
        // Filled vector icon from the material icon set
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.a11y_back_button_search)
        )
    }

    /**
     * The info icon's description reuses the how-to screen's title string.
     */
    internal val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_info_outline),
            contentDescription = stringResource(R.string.title_activity_howto)
        )
    }

}
