/*
 * Builds the issue detail model in two stages. A private overload maps the issue response alone,
 * covering product, prices and the chosen price. The public method then fills in the publication
 * fields, subscriptions, issue count and the recent and special issue lists on that same object.
 * The reverse path turns a domain subscription into its response, mapping its product and its
 * single price. Price and subscription conversion goes to the injected mappers, the minimum
 * version comes from publication config, and the fallback currency comes from the current
 * account's country.
 */
package com.calnovo.app.issue.entitlements.mapper

import app.repository.AccountStore
import com.calnovo.app.category.mapper.CategoryMapper
import com.calnovo.app.issue.entitlements.model.IssueDetail
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.payments.domain.mapper.SubscriptionMapper
import com.calnovo.payments.domain.model.Product
import com.calnovo.payments.domain.model.Subscription
import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.ProductDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.PublicationIssueDto
import com.calnovo.services.model.response.SubscriptionDto
import config.PublicationConfig
import javax.inject.Inject

/**
 * Description text treated as absent: an issue whose description is empty or equals this takes the
 * publication's description instead.
 */
private const val ISSUE_DETAIL_PLACEHOLDER = "Please type the description of the issue"

class IssueMapperImpl @Inject constructor(
    private val priceMapper: PriceMapper,
    private val configurationRepository: PublicationConfig,
    private val subscriptionMapper: SubscriptionMapper,
    private val newsstandsRepository: AccountStore,
    private val countryCurrencyInteractor: CountryCurrencyInteractor
) : IssueMapper {

    override suspend fun mapToIssueDetailView(
        dto: IssueDetailsDto,
        publicationDetailsDto: PublicationDetailsDto
    ) = mapToIssueDetailView(dto).apply {
        // The currency comes from the first issue price's display currency. With no prices, or
        // none on the first, it falls back to the currency of the current account's country.
        val nonNullableCurrencyCode =
            dto.priceDtos.firstOrNull()?.displayCurrency?.code
                ?: countryCurrencyInteractor.getCurrencyCode(
                    newsstandsRepository.getCurrentAccount()!!.countryCode
                )
        publicationId = publicationDetailsDto.publicationId
        publicationName = publicationDetailsDto.name
        issueDescription = if (issueDescription.isNotEmpty() && issueDescription != ISSUE_DETAIL_PLACEHOLDER) {
            issueDescription
        } else {
            publicationDetailsDto.description
        }
        country = publicationDetailsDto.country.name
        language = publicationDetailsDto.locale.name
        frequency = publicationDetailsDto.frequency
        publisher = publicationDetailsDto.publisher.name
        subscriptions = subscriptionMapper.toSubscriptions(publicationDetailsDto.subscriptionDtos, nonNullableCurrencyCode)
        // Must come after the subscriptions assignment, since it searches that list; it is null
        // when no subscription is default.
        defaultSubscription = subscriptions.find { it.isDefault() }
        // Reads the price and defaultSubscription set earlier. For example, a price amount of type
        // 3 with amount 12.0 gives 12. Any other type falls back to the default subscription's
        // credits, then to 0. No chosen price gives 0.
        numIssues = price?.let {
            it.priceAmount?.takeIf { amount -> amount.type == 3 }?.amount?.toInt()
                ?: defaultSubscription?.product?.credits ?: 0
        } ?: 0
        latestIssueId = publicationDetailsDto.latestIssue.id
        latestIssueName = publicationDetailsDto.latestIssue.name
        latestIssueCover = publicationDetailsDto.latestIssue.coverImage

        val specialIssues = mutableListOf<IssueView>()
        val recentIssues = mutableListOf<IssueView>()
        publicationDetailsDto.issues.forEach {
            val issueView = mapToIssueView(it, publicationDetailsDto)
            // Issues keep their response order, and classifications other than recent or special,
            // such as recommendations or story, are left out of both lists.
            when (it.classification) {
                CODE_RECENT_ISSUES -> recentIssues.add(issueView)
                CODE_SPECIAL_ISSUES -> specialIssues.add(issueView)
            }
        }

        specialIssueList = specialIssues
        recentIssueList = recentIssues

        categories = publicationDetailsDto.categories.map(CategoryMapper::map)
    }

    /**
     * Expects the subscription's product to be set; its single price becomes a one-element price
     * list.
     */
    override fun mapToSubscriptionDto(subscription: Subscription) =
        SubscriptionDto().apply {
            productId = subscription.productId
            product = mapToProductDto(subscription.product!!)
            prices = listOf(priceMapper.toPriceDto(subscription.price))
            allowFreeTrial = subscription.allowFreeTrial
            promotionType = subscription.promotionType
        }

    private fun mapToIssueView(
        issueDto: PublicationIssueDto,
        publicationDetailsDto: PublicationDetailsDto
    ) = IssueView(
        issueId = issueDto.id,
        publicationId = publicationDetailsDto.publicationId,
        issueName = issueDto.name,
        cover = issueDto.coverImage,
        publicationName = publicationDetailsDto.name
    )

    /**
     * Builds the domain product from the issue response, converting the id with toInt and the type
     * through SubscriptionType.fromDtoType.
     */
    private fun mapToProductDdo(dto: ProductDto) =
        Product().apply {
            id = dto.id.toInt()
            description = dto.description
            code = dto.code
            type = SubscriptionType.fromDtoType(dto.type)
            name = dto.name
            publicationId = dto.publicationId
            issueId = dto.issueId
            status = dto.status
            availabilityDate = dto.availabilityDate
            credits = dto.credits
        }

    /**
     * Inverse of mapToProductDdo, turning the type back with toDtoType.
     */
    private fun mapToProductDto(product: Product) =
        ProductDto().apply {
            id = product.id
            description = product.description
            code = product.code
            type = product.type.toDtoType()
            name = product.name
            publicationId = product.publicationId
            issueId = product.issueId
            status = product.status
            availabilityDate = product.availabilityDate
            credits = product.credits
        }

    /**
     * Runs before the public overload's apply block, which reads the description and price set
     * here.
     */
    private suspend fun mapToIssueDetailView(dto: IssueDetailsDto): IssueDetail =
        dto.let {
            val id = it.id
            val name = it.name
            val cover = it.coverImage
            val type = it.type
            val legacyIssueId = it.legacyIssueId
            val product = mapToProductDdo(it.productDto)
            val prices = it.priceDtos.map { priceDto -> priceMapper.toPriceDetails(priceDto) }
            val description = it.description
            // Picks the first price whose version equals the configured minimum version; if none
            // matches it is null, which makes numIssues 0.
            val price = prices.find { price -> price.version == configurationRepository.getMinVersion() }

            IssueDetail(
                name,
                description,
                cover,
                price,
                product,
                type,
                id,
                legacyIssueId
            )
        }
}
