package services

import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.UserResponseDto

/**
 * The identity service's account calls for a signed-in user.
 */
interface AuthenticationService {
    /** Asks the backend to sync an account signed in through an outside provider. */
    suspend fun triggerSync(email: String, userId: String, authToken: String, sessionToken: String)
    suspend fun updateLocale(projectId: Int, userId: Long, locale: String)
    suspend fun userInfo(userId: Long): UserResponseDto
    suspend fun getNotificationPreferences(userId: Long): NotificationPreferencesDto
    suspend fun setNotificationPreferences(userId: Long, preferences: NotificationPreferencesRequestDto)

    /** Moves what a guest account bought (library, subscriptions) to the signed-in user. */
    suspend fun mergeGuestUser(guestUserId: Long, userId: Long)

    /** Finds a print subscriber by account number. */
    suspend fun validateAccountNumber(accountNumber: String): RemoteUserDto
}
