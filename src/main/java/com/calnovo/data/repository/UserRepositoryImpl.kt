/*
 * Keeps the signed-in user's credentials in the database and exposes them as a session. Reads go
 * through one state flow that merges the DAO's observed user with values pushed on clear. That
 * flow starts as Empty until its first value arrives. Writes either replace the stored user inside
 * a transaction or delete it.
 */
package com.calnovo.data.repository

import androidx.room.withTransaction
import app.model.Credentials
import app.repository.SessionStore
import com.calnovo.data.db.AppDatabase
import database.UserEntity
import database.toCredentials
import database.toEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking

@Singleton
class UserRepositoryImpl @Inject constructor(
    private val database: AppDatabase
) : SessionStore {
    
    private val userDao = database.userDao()
    /**
     * SupervisorJob stops one failed child from cancelling the scope; the state flow below is
     * collected here on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Has no replay; clearSession pushes null here so the state changes as soon as it emits.
     */
    private val userChanges = MutableSharedFlow<UserEntity?>()
    
    // Empty until the stored user has been read for the first time
    private sealed class UserState {
        object Empty : UserState()
        // A Value holding null means no user is stored, which differs from Empty, meaning nothing
        // has been read yet.
        data class Value(val user: Credentials?) : UserState()
    }
    
    // Merges the stored user with manual updates
    private val userState: StateFlow<UserState> = merge(
        userDao.observeUser(),
        userChanges
    )
        .map { entity ->
            UserState.Value(entity?.toCredentials())
        }
        .stateIn(scope, SharingStarted.Eagerly, UserState.Empty)
    
    /**
     * Drops Empty, so subscribers only ever see values that were actually read.
     */
    private val session: Flow<Credentials?> = userState
        .filterIsInstance<UserState.Value>()
        .map { it.user }
    
    override fun observeSession(): Flow<Credentials?> {
        return session
    }
    
    override fun getSession(): Credentials? {
        return when (val state = userState.value) {
            is UserState.Value -> state.user
            // Blocks the calling thread until the first read arrives.
            UserState.Empty -> runBlocking { 
                observeSession().first() 
            }
        }
    }
    
    override suspend fun saveSession(user: Credentials) {
        // Running the delete and insert in one transaction keeps the table at one user; if the
        // insert fails, the old user stays.
        database.withTransaction {
            // Clear existing user
            userDao.deleteAll()
            
            // Insert new user
            userDao.insert(user.toEntity())
        }
    }
    
    override suspend fun clearSession() {
        userDao.deleteAll()
        // Lets readers see the cleared session at once, without waiting for the DAO flow.
        userChanges.emit(null)
    }
}
