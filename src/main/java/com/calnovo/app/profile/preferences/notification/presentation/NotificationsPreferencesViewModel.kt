/*
 * Loads the e-mail notification choices once at creation, for the types the use case reports as
 * offered, and exposes them as Compose state with a loading flag and a snackbar host. A toggle
 * replaces the list at once, sends only that change to the backend, and restores the earlier list
 * with an error snackbar if the call throws.
 */
package com.calnovo.app.profile.preferences.notification.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notifications.NotificationPreferencesUseCase
import common.CommonStringResources
import javax.inject.Inject
import kotlinx.coroutines.launch
import preferences.PreferencesAnalytics
import resources.ResourcesRepository

/**
 * The e-mail notification choices, read from and set through the backend. A change shows at once
 * and goes back if the backend refuses it.
 */
class NotificationsPreferencesViewModel @Inject constructor(
    private val resources: ResourcesRepository,
    private val notificationPreferences: NotificationPreferencesUseCase,
    private val mapper: NotificationPreferencesMapper,
    private val analytics: PreferencesAnalytics,
) : ViewModel() {

    /** Null while loading or after loading failed. */
    var preferences by mutableStateOf<List<NotificationPreference>?>(null)
        private set

    /**
     * Starts true, so the loading screen shows before the first load begins.
     */
    var isLoading by mutableStateOf(true)
        private set

    val snackbarState = SnackbarHostState()

    /**
     * Declared above init because Kotlin runs property initializers and init blocks in order, and
     * load reads this list. Example: delivery true, marketing false gives [NEW_ISSUE], so only one
     * row appears.
     */
    private val offered = buildList {
        if (notificationPreferences.hasDeliveryEmailNotification) add(NotificationPreferenceType.NEW_ISSUE)
        if (notificationPreferences.hasMarketingEmailNotification) add(NotificationPreferenceType.MARKETING)
    }

    init {
        analytics.trackNotificationsPreferencesScreen()
        load()
    }

    fun load() {
        isLoading = true
        viewModelScope.launch {
            try {
                // The mapper keeps only the offered types, taking each one's value from the
                // fetched data.
                preferences = mapper.map(notificationPreferences.getNotificationPreferences(), offered)
            } catch (e: Exception) {
                // Cleared before showError, because showSnackbar suspends until the snackbar is
                // dismissed, and the loading screen would otherwise stay up that long.
                isLoading = false
                showError()
            }
            isLoading = false
        }
    }

    fun onPreferenceChange(type: NotificationPreferenceType, enabled: Boolean) {
        // Nothing has been loaded yet, so there is nothing to change or to restore.
        val before = preferences ?: return
        // The list is replaced rather than mutated, so Compose sees the new state and the switch
        // moves before the backend answers.
        preferences = before.map { if (it.type == type) NotificationPreference(type, enabled) else it }
        viewModelScope.launch {
            try {
                notificationPreferences.setNotificationPreferences(mapper.mapToRequest(type, enabled))
                // Tracked only after the backend call returns without throwing.
                analytics.trackNotificationPreferenceChange(type.name, enabled)
            } catch (e: Exception) {
                // Restores the whole list as it was when this change began.
                preferences = before
                showError()
            }
        }
    }

    /**
     * Suspends until the snackbar is dismissed, so each caller's coroutine waits here.
     */
    private suspend fun showError() {
        snackbarState.showSnackbar(resources.getString(CommonStringResources.unexpected_error))
    }
}
