/*
 * Hosts the support menu as Compose content inside a Hilt-injected fragment. onCreateView builds
 * its View through themeComposeEntryPoint, takes the window size class from the host activity, and
 * hands it to SupportScreen. SupportScreen gets SupportViewModel, wires its snackbar state into a
 * Scaffold and lists rows whose clicks go to the view model, which decides where each one leads.
 */
package com.calnovo.app.profile.support.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import res.ApplicationResIds
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow
import com.calnovo.styles.themeComposeEntryPoint
import dagger.hilt.android.AndroidEntryPoint
import profile.R

@AndroidEntryPoint
class SupportFragment : SupportBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = themeComposeEntryPoint {
        // requireActivity throws if the fragment is not attached; the size class is passed down so
        // the snackbar host can adapt to it.
        val windowSizeClass = rememberWindowSizeClass(requireActivity())

        SupportScreen(
            windowSize = windowSizeClass
        )
    }
}

/**
 * Support screen.
 *
 * @param windowSize [WindowSize] determining device size current layout is optimized for.
 **/
@Composable
private fun SupportScreen(
    windowSize: WindowSize,
) {
    // viewModel() scopes the instance to the current ViewModelStoreOwner, so recompositions reuse
    // the same SupportViewModel and its snackbar state.
    val viewModel: SupportViewModel = viewModel()

    // Giving the Scaffold the view model's SnackbarHostState is what lets showNetworkError display
    // its message here.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = viewModel.snackbarState),
        snackbarHost = {
            SnackbarHostWithWindowSize(it, windowSize)
        }
    ) {

        Column {
            ProfileItemRow(
                title = stringResource(id = R.string.profile_support_howtonavigate),
                onClick = viewModel::onHowToNavigateClick
            )

            ProfileItemRow(
                title = stringResource(id = R.string.profile_support_faq),
                onClick = viewModel::onFaqClick
            )

            // hasExternalUrl is read during composition and is not observed state, so a later
            // change in its result does not by itself redraw the row.
            if (viewModel.hasExternalUrl()) {
                ProfileItemRow(
                    title = stringResource(id = ApplicationResIds.external_url_title),
                    onClick = viewModel::onExternalUrlClick
                )
            }

            ProfileItemRow(
                title = stringResource(id = R.string.profile_support_contactus),
                onClick = viewModel::onContactUsClick
            )
        }
    }
}
