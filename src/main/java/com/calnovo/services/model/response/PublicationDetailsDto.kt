/*
 * Carries a publication's shop page: its country, locale and publisher as NamedDto, its
 * subscription offers, latest issue, issue list and categories. Every field has a default, so a
 * missing key leaves an empty value.
 */
package com.calnovo.services.model.response

/**
 * A publication with its subscriptions, latest issue, recent and special issues (classification
 * 0 and 1) and categories.
 */
class PublicationDetailsDto(
    var publicationId: Int = 0,
    var name: String = "",
    var description: String = "",
    var country: NamedDto = NamedDto(),
    var locale: NamedDto = NamedDto(),
    var frequency: String = "",
    var publisher: NamedDto = NamedDto(),
    var subscriptionDtos: List<SubscriptionDto> = emptyList(),
    var latestIssue: PublicationIssueDto = PublicationIssueDto(),
    var issues: List<PublicationIssueDto> = emptyList(),
    var categories: List<CategoryDto> = emptyList(),
)

/**
 * An issue entry on that page; classification defaults to 0 when absent.
 */
class PublicationIssueDto(
    var id: Int = 0,
    var name: String = "",
    var coverImage: String = "",
    var classification: Int = 0,
)
