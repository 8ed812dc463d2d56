/*
 * Shows the account details screen as a list of profile rows, with a fragment hosting the Compose
 * UI. The fragment passes the activity's window size to the screen, and the screen uses it only
 * for the snackbar host. The view model decides whether the delete row appears, and it handles
 * both row clicks.
 */
package com.calnovo.app.profile.account.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.resources.StringIds
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.base.presentation.util.WindowSizeUtils
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow
import com.calnovo.styles.themeComposeEntryPoint

class AccountDetailsFragment : AccountDetailsBaseFragment() {

    /**
     * The view is built by the theme's compose entry point instead of being inflated, so inflater
     * and container go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = themeComposeEntryPoint {
        val windowSize = WindowSizeUtils.rememberWindowSizeClass(requireActivity())
        AccountDetailsScreen(windowSize = windowSize)
    }
}

@Composable
private fun AccountDetailsScreen(
    windowSize: WindowSize
) {
    // This is resolved from the nearest ViewModelStoreOwner, so the same instance survives
    // recomposition and configuration changes.
    val viewModel = viewModel<AccountDetailsViewModel>()

    Scaffold(
        snackbarHost = {
            SnackbarHostWithWindowSize(it, windowSize)
        }
    ) { paddingValues ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProfileItemRow(
                title = stringResource(StringIds.profile_account_userid),
                onClick = viewModel::onUserIdClick
            )
            // The delete row is composed only when the view model allows it, while the user id row
            // is always present.
            if (viewModel.allowDeleteAccount) {
                ProfileItemRow(
                    title = stringResource(StringIds.profile_account_delete_user),
                    onClick = viewModel::onDeleteAccountClick
                )
            }
        }
    }
}
