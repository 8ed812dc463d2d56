/*
 * Shared steps that run after a successful login. decorateSignIn stores the session credentials
 * and passes the user id to the SDK, the user manager and both analytics paths. saveToken converts
 * a token response into a stored ApiToken.
 */
package com.calnovo.auth.domain

import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import com.calnovo.sdk.CalnovoPro
import com.calnovo.token.domain.TokenInteractor
import com.calnovo.token.domain.model.ApiToken
import config.PublicationConfig
import javax.inject.Inject
import token.TokenResponse
import user.UserManagerRepository
import app.model.Credentials
import app.repository.SessionStore

class CommonLoginInteractor @Inject constructor(
    private val tokenInteractor: TokenInteractor,
    private val configurationRepository: PublicationConfig,
    private val userRepository: SessionStore,
    private val userManagerRepository: UserManagerRepository,
    private val authAnalytics: AuthAnalytics,
    private val analyticsTrackerManager: AnalyticsTrackerManager
) {
    /**
     * The steps run in sequence, so if one throws, the later ones do not run. For example, the
     * session could be saved while the login type and analytics stay unset.
     */
    suspend fun decorateSignIn(credentials: Credentials, loginType: String) {
        userRepository.saveSession(credentials)
        CalnovoPro.sdk().auth.signIn(credentials.userId)
        userManagerRepository.setUserAuthentication(UserAuthentication.USER)
        userManagerRepository.setLoginType(loginType)
        authAnalytics.setUserId(credentials.userId)
        analyticsTrackerManager.login(credentials.userId)
    }

    /**
     * A missing token type defaults to bearer, and every token saved here is typed V3User.
     */
    fun saveToken(response: TokenResponse) {
        tokenInteractor.saveToken(
            ApiToken.create(
                response.accessToken,
                response.tokenType ?: "bearer",
                response.expiresIn,
                ApiToken.Type.V3User
            )
        )
    }

}
