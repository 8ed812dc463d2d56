/*
 * Turns authentication and account UI events into calls on the injected Analytics, with each
 * method fixing an event name and, where needed, a parameter map. Clicks, screens and actions go
 * to separate Analytics calls, and screens also carry a group name such as More or Authentication.
 * No state is kept here. Beyond logging, the only effects are setUserId and the user reset done on
 * sign-out.
 */
package com.calnovo.auth.domain

import analytics.Analytics
import com.calnovo.analytics.data.configuration.AnalyticsConfiguration
import javax.inject.Inject

/**
 * The class is open and analytics is protected, so subclasses can add events through the same
 * Analytics instance and trackEvent.
 */
open class AuthAnalytics @Inject constructor(protected val analytics: Analytics) {
    fun trackClickTermsAndConditions(sourceScreen: String) {
        trackEvent("ClickTermsAndConditions", sourceScreen)
    }

    /**
     * The four tracking-status methods share the ActionTracking title and differ only in the
     * Status value. Their expression bodies return whatever trackActionWithParams returns.
     */
    fun trackActionTrackingDisabled() = analytics.trackActionWithParams(
        TITLE_ACTION_TRACKING, mapOf(STATUS to "Disabled")
    )

    fun trackActionTrackingFailed() = analytics.trackActionWithParams(
        TITLE_ACTION_TRACKING, mapOf(STATUS to "Failed")
    )

    fun trackActionTrackingNotFound() = analytics.trackActionWithParams(
        TITLE_ACTION_TRACKING, mapOf(STATUS to "NotFound")
    )

    fun trackActionTrackingSuccess() = analytics.trackActionWithParams(
        TITLE_ACTION_TRACKING, mapOf(STATUS to "Success")
    )

    fun trackClickUserId() {
        analytics.trackClick("ClickUserId")
    }

    fun trackScreenUserId() {
        analytics.trackScreen("More", "ScreenUserId")
    }

    fun setUserId(userId: Long) {
        analytics.setUserId(userId)
    }


    /**
     * Resets the analytics user and overwrites its identity before the sign-out event.
     */
    fun trackSignOut(loginType: String) {
        analytics.resetUser()
        analytics.setUserIdentity("")
        // An empty loginType skips only the ActionSignOut event; the reset above still happens.
        if (loginType.isNotEmpty()) {
            analytics.trackActionWithParams("ActionSignOut", mapOf("SignInType" to loginType))
        }
    }

    fun trackClickAccountDetails() {
        analytics.trackClick("ClickAccountDetails")
    }

    fun trackScreenAccount() {
        analytics.trackScreen("More", "ScreenAccount")
    }

    fun trackActionChangePassword() {
        analytics.trackAction("ActionChangePassword")
    }

    fun trackClickChangePasswordUserProfile() {
        analytics.trackClick("ClickChangePasswordUserProfile")
    }

    fun trackActionDeleteAccount() {
        analytics.trackAction("ActionDeleteAccount")
    }

    fun trackClickDeleteAccount() {
        analytics.trackClick("ClickDeleteAccount")
    }

    fun trackActionUserSignOutForced() {
        analytics.trackAction("ActionUserSignOutForced")
    }

    /**
     * Sends a click event, not an action, whose single parameter is SourceScreen. The terms,
     * privacy, sign-in and sign-up clicks all go through here.
     */
    protected fun trackEvent(event: String, sourceScreen: String) {
        val values = mapOf("SourceScreen" to sourceScreen)
        analytics.trackClickWithParams(event, values)
    }

    fun trackClickSignIn(sourceScreen: String) {
        trackEvent("ClickSignIn", sourceScreen)
    }

    /**
     * The map holds two keys, so the event carries both the login type and the screen it came
     * from.
     */
    fun trackActionSignIn(sourceScreen: String, loginType: String) {
        val values = mapOf("SignInType" to loginType, "SourceScreen" to sourceScreen)
        analytics.trackActionWithParams("ActionSignIn", values)
    }

    fun trackScreenSignIn() {
        analytics.trackScreen("Authentication", "ScreenSignIn")
    }

    fun trackClickManageDevices() {
        analytics.trackClick("ClickManageDevices")
    }

    fun trackScreenManageDevices() {
        analytics.trackScreen("More", "ScreenManageDevices")
    }

    fun trackActionManualForceSignOut() {
        analytics.trackAction("ActionManualForceSignOut")
    }

    fun trackEventMaxDevicesReached() {
        analytics.trackAction("EventMaxDevicesReached")
    }

    fun trackClickPrivacyPolicy(sourceScreen: String) {
        trackEvent("ClickPrivacyPolicy", sourceScreen)
    }

    fun trackClickSignUp(sourceScreen: String) {
        trackEvent("ClickSignUp", sourceScreen)
    }

    /**
     * registerType is sent under the same SignInType key as sign-in, so both events share one
     * parameter name.
     */
    fun trackActionSignUp(sourceScreen: String, registerType: String) {
        val values = mapOf("SignInType" to registerType, "SourceScreen" to sourceScreen)
        analytics.trackActionWithParams("ActionSignUp", values)
    }

    fun trackScreenSignUp() {
        analytics.trackScreen("Authentication", "ScreenSignUp")
    }

    fun trackActionRemoveDevice() {
        analytics.trackAction("ActionRemoveDevice")
    }

    /**
     * The id is sent as its decimal string, under the parameter key shared through
     * AnalyticsConfiguration.
     */
    fun trackEventDeleteDeviceBeforeSignOutFails(userId: Long) {
        analytics.trackActionWithParams(
            "EventDeleteDeviceBeforeSignOutFails",
            mapOf(AnalyticsConfiguration.Params.USER_ID.key to userId.toString())
        )
    }

    fun trackActionResetPassword() {
        analytics.trackAction("ActionResetPassword")
    }

    fun trackClickSignOutUserProfile() {
        analytics.trackClick("ClickSignOutUserProfile")
    }

    /**
     * These constants keep the four tracking-status events on one title and parameter name.
     */
    companion object {
        private const val STATUS = "Status"
        private const val TITLE_ACTION_TRACKING = "ActionTracking"
    }
}
