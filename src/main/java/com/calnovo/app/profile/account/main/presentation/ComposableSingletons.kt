/*
 * Keeps fixed Compose content lambdas for the logout dialog: the uppercased cancel and OK button
 * labels and the confirmation text.
 */
package com.calnovo.app.profile.account.main.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringIds
import java.util.Locale

internal object ComposableSingletons {
  /**
   * Locale.ROOT keeps the uppercase conversion independent of the device language.
   */
  internal var `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.cancel).uppercase(Locale.ROOT))
  }

  internal var `lambda-2`: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.ok).uppercase(Locale.ROOT))
  }

  internal var `lambda-3`: @Composable () -> Unit = {
    Text(stringResource(StringIds.confirm_logout))
  }
}
