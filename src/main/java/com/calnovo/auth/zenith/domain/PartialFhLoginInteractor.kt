package com.calnovo.auth.zenith.domain

import com.calnovo.services.model.response.RemoteUserDto
import javax.inject.Inject
import services.AuthenticationService
import services.NewsstandsService

/**
 * Finds a subscriber of the publisher's fulfilment house by e-mail or account number. The answer's
 * registrationStatus tells whether they sign in (0) or must register first (1).
 */
class PartialFhLoginInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val authenticationService: AuthenticationService,
) {
    suspend fun findUserByEmail(cydenexId: Int, email: String): RemoteUserDto =
        newsstandsService.validateRegisteredEmail(cydenexId, email)

    suspend fun findUserByAccountNumber(accountNumber: String): RemoteUserDto =
        authenticationService.validateAccountNumber(accountNumber)
}
