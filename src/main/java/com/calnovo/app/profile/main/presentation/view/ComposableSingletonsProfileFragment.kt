package com.calnovo.app.profile.main.presentation.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringIds
import com.calnovo.styles.CalnovoTheme

/*
 * Composables used on the profile screen.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsProfileFragment {
    // Title shown for the profile tab
    val profileTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(StringIds.tab_title_profile),
            color = CalnovoTheme.colors.onBackground,
            style = CalnovoTheme.typography.tabTitle,
        )
    }
}
