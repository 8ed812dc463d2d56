/*
 * The fragment's view is a Compose host whose only content reads UserIdViewModel for the id and
 * the click handler; the copy goes through Compose's clipboard.
 */
package com.calnovo.app.profile.account.userId

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewmodel.compose.viewModel
import app.resources.StringIds
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow
import com.calnovo.styles.themeComposeEntryPoint

/** The user id row; a tap copies the id. */
class UserIdFragment : UserIdBaseFragment() {
    /**
     * No layout is inflated; the returned view hosts the themed Compose screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        themeComposeEntryPoint { UserIdScreen() }
}

@Composable
private fun UserIdScreen() {
    // viewModel() scopes the model to the fragment, so it survives recomposition and configuration
    // changes.
    val viewModel: UserIdViewModel = viewModel()
    val clipboard = LocalClipboardManager.current
    // The clipboard is set before onUserIdClick is called.
    ProfileItemRow(
        title = stringResource(StringIds.profile_account_userid),
        subtitle = viewModel.userId,
        onClick = {
            clipboard.setText(AnnotatedString(viewModel.userId))
            viewModel.onUserIdClick()
        },
    )
}
