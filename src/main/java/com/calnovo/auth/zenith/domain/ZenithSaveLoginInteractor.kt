package com.calnovo.auth.zenith.domain

import com.calnovo.auth.domain.CommonLoginInteractor
import javax.inject.Inject
import token.TokenResponse
import app.model.Credentials

/** Keeps what a successful login or e-mail verification returned: the user token and the session. */
class ZenithSaveLoginInteractor @Inject constructor(
    private val commonLoginInteractor: CommonLoginInteractor,
) {
    suspend fun saveLogin(response: TokenResponse) {
        commonLoginInteractor.saveToken(response)
        commonLoginInteractor.decorateSignIn(
            Credentials(response.userId, response.uuid, response.email),
            ZenithAnalytics.LOGIN_TYPE,
        )
    }
}
