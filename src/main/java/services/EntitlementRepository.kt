package services

import com.calnovo.services.model.response.EntitlementVerificationDto
import com.calnovo.services.model.response.LibraryIssueItemDto

/**
 * A user's entitlements of a kind (e.g. access to every publication).
 */
interface EntitlementRepository {
    suspend fun getEntitlements(userId: Long, entitlementType: Int): List<EntitlementVerificationDto>

    /** Checks the issue out to the user's library: free, or covered by a subscription; else refused (403). */
    suspend fun checkout(publicationId: Int, issueId: Int, isMagazineProfile: Boolean): LibraryIssueItemDto
}
