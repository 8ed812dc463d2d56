package app.repository

import app.model.Credentials
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the session as a Flow for observers and also through getSession for a synchronous read.
 */
interface SessionStore {
    fun observeSession(): Flow<Credentials?>

    fun getSession(): Credentials?

    suspend fun saveSession(credentials: Credentials)

    suspend fun clearSession()
}
