/*
 * Declares the mappings from issue and publication responses to the issue detail model, and from a
 * domain subscription back to its response form.
 */
package com.calnovo.app.issue.entitlements.mapper

import com.calnovo.app.issue.entitlements.model.IssueDetail
import com.calnovo.payments.domain.model.Subscription
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.SubscriptionDto

/**
 * Interface used to map models related to Issues
 */
interface IssueMapper {

    suspend fun mapToIssueDetailView(
        dto: IssueDetailsDto,
        publicationDetailsDto: PublicationDetailsDto
    ): IssueDetail
    fun mapToSubscriptionDto(subscription: Subscription): SubscriptionDto
}
