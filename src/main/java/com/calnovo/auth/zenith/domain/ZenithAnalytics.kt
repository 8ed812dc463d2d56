/*
 * Maps each sign-in, registration, e-mail verification, password and partial sign-in event either
 * to an AuthAnalytics helper or to a direct analytics call with a fixed event name. Successful
 * sign-in and registration set the user id first and then track the action with LOGIN_TYPE.
 */
package com.calnovo.auth.zenith.domain

import analytics.Analytics
import com.calnovo.analytics.data.configuration.AnalyticsConfiguration
import com.calnovo.auth.domain.AuthAnalytics
import javax.inject.Inject

/** The events of the sign-in, registration, verification and password screens. */
class ZenithAnalytics @Inject constructor(analytics: Analytics) : AuthAnalytics(analytics) {

    fun trackLoginScreenViewed() = trackScreenSignIn()

    fun trackLoginClicked(sourceScreen: String) = trackClickSignIn(sourceScreen)

    fun trackLoginSuccess(sourceScreen: String, userId: Long) {
        setUserId(userId)
        trackActionSignIn(sourceScreen, LOGIN_TYPE)
    }

    /**
     * A failed sign-in is a plain action with no source screen.
     */
    fun trackLoginFailed() = analytics.trackAction("EventSignInFailed")

    fun trackDeviceLimitReached() = trackEventMaxDevicesReached()

    /**
     * The user id goes out as a decimal string under the configured key, next to SourceScreen.
     */
    fun trackDeviceLimitShown(sourceScreen: String, userId: Long) = analytics.trackActionWithParams(
        "EventDeviceLimitShown",
        mapOf("SourceScreen" to sourceScreen, AnalyticsConfiguration.Params.USER_ID.key to userId.toString())
    )

    fun trackForgotPasswordClicked(sourceScreen: String) = trackEvent("ClickForgotPassword", sourceScreen)

    fun trackScreenViewed() = trackScreenSignUp()

    fun trackRegisterClicked(sourceScreen: String) = trackClickSignUp(sourceScreen)

    fun trackRegisterSuccess(sourceScreen: String, userId: Long) {
        setUserId(userId)
        trackActionSignUp(sourceScreen, LOGIN_TYPE)
    }

    /**
     * Unlike a successful registration, this does not call setUserId; the id travels only as a
     * parameter.
     */
    fun trackRegisterPending(sourceScreen: String, userId: Long) = analytics.trackActionWithParams(
        "EventSignUpPendingVerification",
        mapOf("SourceScreen" to sourceScreen, AnalyticsConfiguration.Params.USER_ID.key to userId.toString())
    )

    fun trackPrivacyPolicyClicked(sourceScreen: String) = trackClickPrivacyPolicy(sourceScreen)

    fun trackTermsOfServiceClicked(sourceScreen: String) = trackClickTermsAndConditions(sourceScreen)

    /**
     * This is the e-mail verification screen, separate from the sign-up screen tracked by
     * trackScreenViewed.
     */
    fun trackScreenView() = analytics.trackScreen("Authentication", "ScreenEmailVerification")

    /**
     * Verification sends the user's uuid, not the numeric id.
     */
    fun onVerified(sourceScreen: String, uuid: String) = analytics.trackActionWithParams(
        "ActionEmailVerified", mapOf("SourceScreen" to sourceScreen, "UserUuid" to uuid)
    )

    fun onCodeExpired() = analytics.trackAction("EventVerificationCodeExpired")

    fun onCodeIncorrect() = analytics.trackAction("EventVerificationCodeIncorrect")

    /**
     * A resend is tracked as a click rather than an action.
     */
    fun onResendCode() = analytics.trackClick("ClickResendVerificationCode")

    fun trackPasswordResetSuccess() = trackActionResetPassword()

    fun trackPasswordChanged() = trackActionChangePassword()

    fun trackScreenPartialFh() = analytics.trackScreen("Authentication", "ScreenPartialSignIn")

    fun trackActionPartialFhLogin() = analytics.trackAction("ActionPartialSignIn")

    /**
     * Public so that ZenithSaveLoginInteractor stores the same value it tracks.
     */
    companion object {
        /** The login type stored and tracked for an e-mail and password account. */
        const val LOGIN_TYPE = "Email"
    }
}
