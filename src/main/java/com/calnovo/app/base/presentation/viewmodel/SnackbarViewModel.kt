package com.calnovo.app.base.presentation.viewmodel

import android.app.Application
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovo.app.base.presentation.util.getErrorFromResource
import kotlinx.coroutines.launch
import common.CommonStringResources

@Suppress("TooManyFunctions")
interface SnackbarViewModel {

    /**
     * Text is resolved through this when the call is made, not when the snackbar appears.
     */
    val application: Application

    val snackbarState: SnackbarHostState

    /**
     * Shows the message represented by the provided [resId] in a snackbar with a green background.
     *
     * @param resId res id of the snack bar text to display
     */
    fun ViewModel.showGreenSnackbar(resId: Int) {
        // The colour travels only as a "[GREEN]" prefix on the message text, so whatever renders
        // this host state must detect and strip it.
        viewModelScope.launch {
            snackbarState.showSnackbar(
                "[GREEN]" + application.getString(resId),
                duration = SnackbarDuration.Long
            )
        }
    }

    /**
     * Shows the message represented by the provided [resId] in a snackbar.
     *
     * @param resId res id of the snack bar text to display
     */
    fun ViewModel.showSnackbar(resId: Int) {
        viewModelScope.launch {
            snackbarState.showSnackbar(application.getString(resId))
        }
    }

    /**
     * Shows the message passed in a snackbar.
     *
     * @param message the text to display in the snackbar
     */
    fun ViewModel.showSnackbar(message: String) {
        viewModelScope.launch {
            snackbarState.showSnackbar(message)
        }
    }

    fun ViewModel.showSnackbar(
        code: String,
        message: String
    ) {
        viewModelScope.launch {
            // The shown text comes from the code and message together, not from message alone.
            snackbarState.showSnackbar(getErrorFromResource(application, code, message))
        }
    }

    fun ViewModel.showSnackbarErrorCode(
        code: String,
        message: String,
        onAction: () -> Unit,
        onDismiss: () -> Unit = { }
    ) {
        showSnackbarWithRetry(
            getErrorFromResource(application, code, message),
            onAction,
            onDismiss
        )
    }

    /**
     * Shows a snackbar with the provided [message] and an [action] label.
     *
     * @param message the message's text
     * @param action the text to show for the action
     * @param onAction the action executed when the action is clicked.
     * @param onDismiss the action executed when dismissed
     */
    private fun ViewModel.showSnackbarWithAction(
        message: String,
        action: String,
        onAction: () -> Unit,
        onDismiss: () -> Unit = { }
    ) {
        // showSnackbar suspends until the snackbar goes away, and the host shows one at a time, so
        // later calls wait their turn in their own coroutines.
        viewModelScope.launch {
            val result = snackbarState.showSnackbar(
                message,
                action
            )
            // Exactly one callback runs per snackbar: onAction on a tap of the action label,
            // onDismiss on a swipe or timeout. If viewModelScope is cancelled while the snackbar
            // is queued or showing, neither runs.
            when (result) {
                SnackbarResult.ActionPerformed -> onAction()
                SnackbarResult.Dismissed -> onDismiss()
            }
        }
    }

    /**
     * Shows a retry snackbar with the provided message represented by the [resId].
     *
     * @param resId the message's resource id
     * @param onAction the action executed when retry is clicked.
     * @param onDismiss the action executed when dismissed
     */
    fun ViewModel.showSnackbarWithRetry(
        resId: Int,
        onAction: () -> Unit,
        onDismiss: () -> Unit = { }
    ) {
        showSnackbarWithRetry(
            application.getString(resId),
            onAction,
            onDismiss
        )
    }

    /**
     * Shows a retry snackbar with the provided [message].
     *
     * @param message the message's text
     * @param onAction the action executed when retry is clicked.
     * @param onDismiss the action executed when dismissed
     */
    fun ViewModel.showSnackbarWithRetry(
        message: String,
        onAction: () -> Unit,
        onDismiss: () -> Unit = { }
    ) {
        // The action label is always the shared retry string.
        showSnackbarWithAction(
            message,
            application.getString(CommonStringResources.retry),
            onAction,
            onDismiss
        )
    }

    /**
     * Shows an undo snackbar with the provided [resId].
     *
     * @param resId the message's resource id
     * @param onAction the action executed when undo is clicked.
     * @param onDismiss the action executed when dismissed
     */
    fun ViewModel.showSnackbarWithUndo(
        resId: Int,
        onAction: () -> Unit,
        onDismiss: () -> Unit = { }
    ) {
        showSnackbarWithAction(
            application.getString(resId),
            application.getString(CommonStringResources.undo),
            onAction,
            onDismiss
        )
    }
}
