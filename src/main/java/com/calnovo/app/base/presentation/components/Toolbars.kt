/*
 * Top app bars with a title from a string resource and one navigation icon, either a back arrow or
 * a close cross. Both public variants pass their icon and callback to the private Toolbar, which
 * applies the theme's toolbar colours and title style.
 */
package com.calnovo.app.base.presentation.components

import androidx.annotation.StringRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.calnovo.styles.CalnovoTheme

@Composable
fun ToolbarWithBack(@StringRes title: Int, onBackPressed: () -> Unit, modifier: Modifier = Modifier) =
    Toolbar(title, Icons.Filled.ArrowBack, onBackPressed, modifier)

/**
 * Takes onClose last, unlike ToolbarWithBack, so a caller can pass it as a trailing lambda after
 * an optional modifier.
 */
@Composable
fun ToolbarWithClose(@StringRes title: Int, modifier: Modifier = Modifier, onClose: () -> Unit) =
    Toolbar(title, Icons.Filled.Close, onClose, modifier)

@Composable
private fun Toolbar(@StringRes title: Int, icon: ImageVector, onClick: () -> Unit, modifier: Modifier) {
    // The navigation button runs whichever callback the public wrapper passed. Colours and title
    // style come only from the theme; callers can't override them.
    TopAppBar(
        modifier = modifier,
        title = { Text(stringResource(title), style = CalnovoTheme.typography.toolbarTitle) },
        navigationIcon = {
            IconButton(onClick = onClick) { Icon(icon, contentDescription = null) }
        },
        backgroundColor = CalnovoTheme.colors.toolbarBackground,
        contentColor = CalnovoTheme.colors.toolbarTitle,
    )
}
