/*
 * Auth backend contract: a prepare step plus a clause renderer.
 */
package com.calnovo.auth.domain

interface AuthRepository {

    fun prepare()

    val clauseRenderer: ClauseRenderer

    interface ClauseAuthRepository: AuthRepository
}
