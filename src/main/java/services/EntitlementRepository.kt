package services

import com.calnovo.services.model.response.EntitlementVerificationDto

/**
 * A user's entitlements of a kind (e.g. access to every publication).
 */
interface EntitlementRepository {
    suspend fun getEntitlements(userId: Long, entitlementType: Int): List<EntitlementVerificationDto>
}
