/*
 * Hosts a Compose screen where the user picks a newsstand from a list held by
 * CydenexSelectorViewModel. The activity only sets the themed content, and the screen reads
 * everything else from the view model: the list, the current choice, the refresh flag, the error
 * screen and the snackbar state. Row taps call onCydenexClick, pull-to-refresh calls
 * loadNewsstands, and the back arrow finishes the activity.
 */
package com.calnovo.app.profile.newsstandselector.presentation

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import com.calnovo.app.R
import com.calnovo.app.base.presentation.components.ErrorScreenState
import com.calnovo.app.base.presentation.components.NoNetworkConnectionScreen
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.UnexpectedErrorScreen
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.profile.newsstandselector.presentation.components.CydenexSelectorRow
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.styles.CalnovoTheme
import com.calnovo.styles.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

/** The region (newsstand) selector that the account tab opens. */
@AndroidEntryPoint
class CydenexSelectorActivity : CydenexSelectorBaseActivity() {
    /**
     * The view model is obtained lazily on first access and is scoped to this activity, so it
     * survives configuration changes; Hilt supplies it through the AndroidEntryPoint annotation.
     */
    private val viewModel: CydenexSelectorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            // Passing ::finish as onBack makes the top bar's back arrow close the activity, and
            // the window size class is remembered within composition.
            CydenexSelectorScreen(viewModel, ::finish, rememberWindowSizeClass())
        }
    }
}

@Composable
private fun CydenexSelectorScreen(
    model: CydenexSelectorViewModel,
    onBack: () -> Unit,
    size: WindowSize
) {
    // Building the scaffold state around the view model's snackbar host state means any snackbar
    // the model shows appears in this scaffold.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = model.snackbarState),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.profile_cydenex_selector_header)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = CalnovoTheme.colors.containerBackground,
                elevation = 2.dp
            )
        },
        snackbarHost = {
            SnackbarHostWithWindowSize(it, size)
        }
    ) {
        // The spinner follows the model's isRefreshing flag, and a pull gesture calls
        // loadNewsstands.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing = model.isRefreshing),
            onRefresh = model::loadNewsstands,
            modifier = Modifier.fillMaxSize()
        ) {
            // The property is copied into a local value so the when below can smart-cast it to
            // each subtype.
            val errorScreen = model.errorScreen
            // A null error screen means the list is shown; any non-null value replaces the whole
            // list.
            if (errorScreen == null) {
                LazyColumn {
                    // A row is marked selected when its item equals currentCydenex, so this
                    // depends on how the cydenex type implements equals.
                    items(model.newsstandsList) { cydenex ->
                        CydenexSelectorRow(
                            cydenex,
                            model.currentCydenex == cydenex,
                            { model.onCydenexClick(cydenex) }
                        )
                    }
                }
            } else {
                // Subtypes other than the two handled here render nothing, which leaves an empty
                // area inside the refresh container.
                when (errorScreen) {
                    is ErrorScreenState.NoNetworkConnection -> {
                        NoNetworkConnectionScreen(errorScreen.retryAction)
                    }
                    is ErrorScreenState.UnexpectedError -> {
                        UnexpectedErrorScreen(errorScreen.retryAction)
                    }
                    else -> {}
                }
            }
        }
    }
}
