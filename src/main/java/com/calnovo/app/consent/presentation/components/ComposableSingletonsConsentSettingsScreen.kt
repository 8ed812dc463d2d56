package com.calnovo.app.consent.presentation.components

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringIds
import com.calnovo.styles.CalnovoTheme

/**
 * Shared composable lambdas used by the consent settings screen.
 */
internal object ComposableSingletonsConsentSettingsScreen {
  /**
   * App bar title.
   */
  internal var lambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(StringIds.appconsent_settings_screen_appbar_title),
        color = CalnovoTheme.colors.onPrimary,
        style = CalnovoTheme.typography.headlineMedium
    )
  }

  /**
   * Back navigation icon.
   */
  internal var lambda2: @Composable () -> Unit = {
    Icon(
        Icons.Default.ArrowBack,
        stringResource(StringIds.a11y_back_button_search)
    )
  }
}
