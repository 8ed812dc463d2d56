package com.calnovo.app.consent.presentation.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resources.DrawableIds
import app.resources.StringIds

/**
 * Shared composable lambdas used by the consent section screen.
 */
internal object ComposableSingletonsConsentSectionScreen {
  /**
   * Back navigation icon.
   */
  internal var lambda1: @Composable () -> Unit = {
    Icon(
        Icons.Default.ArrowBack,
        stringResource(StringIds.a11y_back_button_search)
    )
  }

  /**
   * Outlined link icon.
   */
  internal var lambda2: @Composable () -> Unit = {
    Icon(painterResource(DrawableIds.ic_outlined_link), null)
  }
}
