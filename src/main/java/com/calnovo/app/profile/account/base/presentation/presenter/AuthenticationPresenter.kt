/*
 * Answers the welcome screen from two sources: its renderer comes from the registry's primary auth
 * repository, and its sign-in state from the user manager.
 */
package com.calnovo.app.profile.account.base.presentation.presenter

import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationPresenterContract
import com.calnovo.auth.domain.AuthRepositoryRegistry
import com.calnovo.auth.domain.ClauseRenderer
import javax.inject.Inject
import user.UserManagerRepository

class AuthenticationPresenter @Inject constructor(
    private val authRepositoryRegistry: AuthRepositoryRegistry,
    private val userManagerRepository: UserManagerRepository,
) : AuthenticationPresenterContract {

    /**
     * A getter, not a stored value: each read asks the registry again, so a change of primary
     * repository shows up on the next read.
     */
    override val welcomeRenderer: ClauseRenderer
        get() = authRepositoryRegistry.primaryRepository.clauseRenderer

    override fun isUserLogged(): Boolean = userManagerRepository.isUserLogged()
}
