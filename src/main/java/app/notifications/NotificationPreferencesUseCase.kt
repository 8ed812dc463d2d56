/*
 * Reads and writes the current user's notification preferences through AuthenticationService,
 * keyed by the id from UserManagerRepository. It also exposes two feature flags taken from
 * PublicationConfig.
 */
package app.notifications

import user.UserManagerRepository
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import services.AuthenticationService
import javax.inject.Inject
import config.PublicationConfig

class NotificationPreferencesUseCase @Inject constructor(
    private val userManagerRepository: UserManagerRepository,
    private val authenticationService: AuthenticationService,
    private val configurationRepository: PublicationConfig,
) {
    /**
     * Recomputed from the configuration on every read rather than stored. The delivery flag
     * follows isTranslationEnabled, and the marketing flag follows isCommentsEnabled.
     */
    val hasDeliveryEmailNotification: Boolean
        get() = configurationRepository.isTranslationEnabled()

    val hasMarketingEmailNotification: Boolean
        get() = configurationRepository.isCommentsEnabled()

    @Throws(CalnovoException::class)
    suspend fun getNotificationPreferences(): NotificationPreferencesDto {
        // The user id is fetched again on each call rather than kept in the class. No exception is
        // caught here, so a CalnovoException from the service reaches the caller.
        return authenticationService.getNotificationPreferences(userManagerRepository.getUserId())
    }

    @Throws(CalnovoException::class)
    suspend fun setNotificationPreferences(preferencesDto: NotificationPreferencesRequestDto) {
        authenticationService.setNotificationPreferences(userManagerRepository.getUserId(), preferencesDto)
    }
}
