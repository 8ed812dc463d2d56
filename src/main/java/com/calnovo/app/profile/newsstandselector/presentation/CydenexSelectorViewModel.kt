/*
 * Backs a Compose screen for choosing one account from a list. On creation it loads the accounts
 * and the current choice, exposes them as observable state, and switches the choice when one is
 * clicked. Loading and switching both go through launchTask: the success callback writes state,
 * and the error callback hands off to handleError with a retry lambda that repeats the same call.
 * handleError shows a full error screen while the list is still empty, and a snackbar with a retry
 * action once items are shown. A successful switch shows its own snackbar that offers to open a
 * tab.
 */
package com.calnovo.app.profile.newsstandselector.presentation

import app.analytics.cydenex.CydenexTracker
import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovo.app.base.presentation.components.ErrorScreenState
import com.calnovo.app.profile.newsstandselector.domain.NewsstandsSelectorInteractor
import com.calnovo.app.search.main.domain.CategoriesInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.coroutine.isNetworkError as isNetworkException
import com.calnovo.core.presentation.coroutine.launchTask
import common.CommonStringResources
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.AccountModel
import navigation.HomeNavigator
import app.resources.StringIds

@HiltViewModel
class CydenexSelectorViewModel @Inject constructor(
    private val application: Application,
    private val newsstandsSelectorInteractor: NewsstandsSelectorInteractor,
    private val analytics: CydenexTracker,
    private val homeNavigator: HomeNavigator,
    private val categoriesInteractor: CategoriesInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Keeps the latest switch task so that a new click can cancel it before starting another one;
     * loading does not use this field.
     */
    internal var changeCydenexTask: CoroutineTask? = null

    var newsstandsList by mutableStateOf(listOf<AccountModel>())
        internal set

    var currentCydenex by mutableStateOf<AccountModel?>(null)
        private set

    /**
     * Starts as true because init begins a load straight away.
     */
    var isRefreshing by mutableStateOf(true)
        private set

    /**
     * This is a plain field, not Compose state, so the UI does not recompose when it changes. It
     * only ever goes from false to true, after a successful switch.
     */
    var cydenexChanged = false
        private set

    var errorScreen by mutableStateOf<ErrorScreenState?>(null)
        private set

    /**
     * Both the switch confirmation and the error snackbars use this host. showSnackbar suspends
     * until the snackbar is dismissed or its action is pressed.
     */
    var snackbarState: SnackbarHostState = SnackbarHostState()
        internal set

    /**
     * These run once for each view model instance, so the screen event is tracked on creation, not
     * on every time the screen is shown.
     */
    init {
        loadNewsstands()
        analytics.trackCydenexSelectorScreen()
    }

    /**
     * Runs in viewModelScope, so the suspended snackbar call is cancelled together with the view
     * model.
     */
    private fun showCydenexChanged() {
        viewModelScope.launch {
            val message = application.getString(StringIds.cydenex_changed_message)
            val action = application.getString(StringIds.tab_title_explore)
            val result = snackbarState.showSnackbar(message, action)

            when (result) {
                SnackbarResult.Dismissed -> Unit
                // 1012 is the id of the tab offered by the snackbar action
                SnackbarResult.ActionPerformed ->
                    homeNavigator.navigateToTab(HomeNavigator.Destination.HomeRoute(1012))
            }
        }
    }

    /**
     * The choice depends on whether anything is on screen. For example, a first load that fails
     * with an empty list sets errorScreen, while a failed switch with 5 items loaded shows a
     * snackbar and leaves errorScreen as it is. The network check only picks the text or screen
     * variant.
     */
    internal fun handleError(exception: Throwable, retryAction: () -> Unit) {
        val isNetworkException = exception.isNetworkException()

        if (newsstandsList.isEmpty()) {
            errorScreen = if (isNetworkException) {
                ErrorScreenState.NoNetworkConnection(retryAction)
            } else {
                ErrorScreenState.UnexpectedError(retryAction)
            }
        } else {
            // retryAction runs only if the user presses the action; dismissing the snackbar drops
            // it.
            viewModelScope.launch {
                val message = application.getString(
                    if (isNetworkException) {
                        CommonStringResources.network_error
                    } else {
                        CommonStringResources.unexpected_error
                    }
                )
                val action = application.getString(CommonStringResources.retry)
                val result = snackbarState.showSnackbar(message, action)

                when (result) {
                    SnackbarResult.Dismissed -> Unit
                    SnackbarResult.ActionPerformed -> retryAction()
                }
            }
        }
    }

    fun loadNewsstands() {
        // Clearing errorScreen here means pressing retry on the error screen hides it while the
        // reload runs.
        isRefreshing = true
        errorScreen = null
        // The list is sorted by name, and both it and the current cydenex are applied together
        // only when both loads succeed.
        launchTask(
            task = {
                val newsstands = newsstandsSelectorInteractor.getNewsstands().sortedBy { it.name }
                val current = newsstandsSelectorInteractor.getCurrentCydenex()
                newsstands to current
            },
            onResult = { (newsstands, current) ->
                newsstandsList = newsstands
                currentCydenex = current
                isRefreshing = false
            },
            onError = { throwable ->
                isRefreshing = false
                handleError(throwable) {
                    // Retry restarts the whole load, including the query for the current choice.
                    loadNewsstands()
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    fun onCydenexClick(cydenex: AccountModel) {
        // Cancels any switch still in progress, so rapid clicks do not leave several tasks writing
        // state.
        changeCydenexTask?.cancel()
        isRefreshing = true
        // Tracking and the category refresh run only after changeCydenex returns, and
        // currentCydenex changes only on success, so a failure leaves the previous selection
        // shown.
        changeCydenexTask = launchTask(
            task = {
                newsstandsSelectorInteractor.changeCydenex(cydenex)
                analytics.trackCydenexSelectorClick(cydenex.id)
                categoriesInteractor.refreshCategories(cydenex.id)
                cydenex
            },
            onResult = {
                currentCydenex = cydenex
                isRefreshing = false
                cydenexChanged = true
                showCydenexChanged()
            },
            onError = { throwable ->
                isRefreshing = false
                handleError(throwable) {
                    // Retry repeats the click with the same account, going through the cancel and
                    // isRefreshing steps again.
                    onCydenexClick(cydenex)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }
}
