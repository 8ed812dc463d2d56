/*
 * Shows the account screen in a fragment as a column of profile rows, plus a sign-out confirmation
 * dialog and a loading dialog. Every part is driven by AccountViewModel. The fragment passes the
 * activity's window size down, and the screen uses it for the snackbar host. On each composition
 * the screen reads view model flags to decide which rows and dialogs appear, and every click is
 * routed back to a view model handler. Sign-out is confirmed only through the dialog's OK button.
 */
package com.calnovo.app.profile.account.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.app.base.presentation.util.WindowSizeUtils
import com.calnovo.styles.themeComposeEntryPoint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.app.base.presentation.components.LoadingDialog
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow
import app.resources.DrawableIds
import app.resources.StringIds
import com.calnovo.app.R
import commonresources.CommonStringIds


class AccountFragment : AccountBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = themeComposeEntryPoint {
        val windowSize = WindowSizeUtils.rememberWindowSizeClass(requireActivity())
        AccountScreen(size = windowSize)
    }
}


@Composable
internal fun AccountScreen(size: WindowSize) {
    // This is resolved from the nearest ViewModelStoreOwner, so the flags and the snackbar state
    // it holds outlive recomposition.
    val model: AccountViewModel = viewModel()

    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = model.snackbarState),
        snackbarHost = { hostState ->
            SnackbarHostWithWindowSize(hostState, size)
        }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The email row shows the account email as its title, passes no click handler, and
            // appears only when showEmail is true.
            if (model.showEmail) {
                ProfileItemRow(
                    title = model.email,
                    iconId = DrawableIds.ic_account
                )
            }
            ProfileItemRow(
                title = stringResource(StringIds.profile_account_account_details),
                onClick = model::onAccountDetailsClick
            )
            if (model.showChangePassword) {
                ProfileItemRow(
                    title = stringResource(CommonStringIds.profile_account_changepassword),
                    onClick = model::onChangePasswordClick
                )
            }
            if (model.showManageDevices) {
                ProfileItemRow(
                    title = stringResource(StringIds.profile_account_managedevices),
                    onClick = model::onManageDevicesClick
                )
            }
            // The sign-out row is always listed, unlike the conditional rows above it.
            ProfileItemRow(
                title = stringResource(StringIds.profile_account_signout),
                iconId = DrawableIds.ic_logout,
                onClick = model::onSignOutClick
            )
        }
        // The dialog sits in the scaffold content but outside the column, and it is composed only
        // while showLogOutConfirmationDialog is true.
        if (model.showLogOutConfirmationDialog) {
            AlertDialog(
                onDismissRequest = model::onDismissLogOutConfirmationDialog,
                confirmButton = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // Both Cancel and a dismiss request from outside the dialog call the same
                        // handler, so they take the same path.
                        TextButton(onClick = model::onDismissLogOutConfirmationDialog) {
                            Text(text = stringResource(R.string.dialog_cancel))
                        }
                        // This is the only control on the screen that calls
                        // onSignOutConfirmationClick.
                        TextButton(onClick = model::onSignOutConfirmationClick) {
                            Text(text = stringResource(R.string.dialog_ok))
                        }
                    }
                },
                title = { Text(text = stringResource(R.string.profile_account_signout_confirmation_title)) }
            )
        }
    }

    // The loading dialog is composed after and outside the scaffold, so it is independent of the
    // screen content and shows whenever isLoading is true.
    if (model.isLoading) {
        LoadingDialog()
    }
}
