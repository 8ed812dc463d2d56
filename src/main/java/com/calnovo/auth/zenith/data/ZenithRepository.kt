package com.calnovo.auth.zenith.data

import com.calnovo.auth.domain.AuthRepository
import com.calnovo.auth.domain.ClauseRenderer
import com.calnovo.auth.zenith.presentation.welcome.ZenithWelcomeRenderer
import javax.inject.Inject

/** The e-mail and password accounts of the identity service; its welcome offers their screens. */
class ZenithRepository @Inject constructor(
    welcomeRenderer: ZenithWelcomeRenderer,
) : AuthRepository {

    override val clauseRenderer: ClauseRenderer = welcomeRenderer

    /** Nothing to set up: the sign-in screens reach the service when they are opened. */
    override fun prepare() = Unit
}
