package com.calnovo.recommendations_yusp.data

import com.calnovo.services.model.response.IssueItemDto
import device.DeviceRepository
import javax.inject.Inject
import user.UserManagerRepository
import yusp.YuspRepository

/**
 * Stand-in for the Yusp recommendation service, which is not to be had: it recommends nothing, so
 * the recommended lists are empty and the recommended sort keeps the backend's order, and it drops
 * the events it is told.
 */
@Suppress("UnusedPrivateProperty")
class YuspRepositoryImpl @Inject constructor(
    private val userManagerRepository: UserManagerRepository,
    private val deviceRepository: DeviceRepository
) : YuspRepository {

    override suspend fun getRecommendations(
        scenario: String,
        publicationId: Int?,
        categoryId: Int?,
        page: Int,
        limit: Int
    ): List<IssueItemDto> = emptyList()

    override suspend fun trackEvent(type: String, itemIds: List<Int>, params: Map<String, String?>) = Unit
}
