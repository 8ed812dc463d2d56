/*
 * Orders the injected auth repositories, picks the primary one, and exposes the clause
 * repositories, the optional clause renderer and those repositories that are also login providers.
 */
package com.calnovo.auth.domain

import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRepositoryRegistry @Inject constructor(
    unsortedAuthRepositories: Set<@JvmSuppressWildcards AuthRepository>,
    readerClauseRenderer: Optional<ClauseRenderer>,
) {
    val repositories: List<AuthRepository>
    val primaryRepository: AuthRepository
    val clauseRepositories: List<AuthRepository.ClauseAuthRepository>
    val clauseRenderer: ClauseRenderer?

    init {

        // Non-clause repositories first, clause repositories last
        repositories = unsortedAuthRepositories
            .partition { it !is AuthRepository.ClauseAuthRepository }
            .let { (local, clause) -> local + clause }

        // first() throws if the injected set is empty, so at least one repository must be bound. A
        // non-clause repository becomes primary whenever one exists.
        primaryRepository = repositories.first()

        clauseRepositories = repositories
            .filterIsInstance<AuthRepository.ClauseAuthRepository>()

        // An empty Optional leaves clauseRenderer null.
        clauseRenderer = readerClauseRenderer.orElse(null)
    }

    /**
     * Keeps the non-clause-first order from init.
     */
    fun loginProviders(): List<LoginProvider> = repositories.filterIsInstance<LoginProvider>()

}
