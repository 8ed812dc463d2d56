/*
 * Builds the About list inside a Scaffold whose snackbar host is sized for the given window. Its
 * snackbar state comes from the view model, so messages the view model posts appear here. The
 * terms, privacy, CCPA and do-not-sell rows appear only when the view model allows them. The
 * third-party libraries and version rows always show. Each row forwards its click to a matching
 * view model method.
 */
package com.calnovo.app.profile.about.main.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow
import resources.R

@Composable
fun AboutScreen(
    windowSize: WindowSize,
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so it survives
    // recomposition.
    val vm: AboutViewModel = viewModel()
    val scaffoldState = rememberScaffoldState(snackbarHostState = vm.snackbarState)

    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = {
            SnackbarHostWithWindowSize(it, windowSize)
        },
    ) { _ ->
        Column {
            if (vm.showTermsOfService()) {
                ProfileItemRow(
                    title = stringResource(R.string.profile_about_terms_of_service),
                    onClick = vm::onTermsOfServiceClick,
                )
            }
            if (vm.showPrivacyPolicy()) {
                ProfileItemRow(
                    title = stringResource(R.string.profile_about_privacy_policy),
                    onClick = vm::onPrivacyPolicyClick,
                )
            }
            ProfileItemRow(
                title = stringResource(R.string.profile_about_third_party_libraries),
                onClick = vm::onThirdPartyClick,
            )
            // The CCPA and do-not-sell titles come from the view model, not string resources.
            if (vm.showCCPA()) {
                ProfileItemRow(
                    title = vm.CCPATitle,
                    onClick = vm::onCCPAClick,
                )
            }
            if (vm.showDoNotSellMyData()) {
                ProfileItemRow(
                    title = vm.doNotSellMyDataTitle,
                    onClick = vm::onDoNotSellMyDataClick,
                )
            }
            ProfileItemRow(
                title = vm.versionTitle,
                subtitle = vm.versionSubtitle,
                onClick = vm::onVersionClick,
            )
        }
    }
}
