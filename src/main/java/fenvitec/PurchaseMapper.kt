/*
 * Turns billing and issue models into the view models the purchase screens use.
 * mapFromIssuePurchaseInfo, mapFromBundlePurchaseInfo and mapFromSubscriptionPurchaseInfo build a
 * PurchaseInfo. mapToOrderResultView later reads that PurchaseInfo to describe a finished order.
 * mapFromPurchasePriceInfo formats a PriceDetails into display strings, and ResourcesRepository
 * supplies the localized tax label.
 */
package fenvitec

import com.calnovo.app.base.presentation.util.formatPrice
import com.calnovo.app.issue.entitlements.model.IssueDetail
import javax.inject.Inject
import purchase.IssueSummary
import billingmodel.OrderResult
import billingmodel.PriceDetails
import purchase.PriceSummary
import purchase.PurchaseInfo
import purchase.PurchaseOptions
import purchase.PurchaseType
import com.calnovo.payments.domain.model.Subscription
import purchase.SubscriptionIssueInfo
import res.R
import resources.ResourcesRepository

class PurchaseMapper @Inject constructor(
    private val resourcesRepository: ResourcesRepository
) {

    /**
     * Returns null when taxRate is null. Otherwise it scales the fraction to a percentage, for
     * example 0.25 becomes 25.0.
     */
    private fun PriceDetails.getTaxRate() = taxRate?.let {
        val percentageTax = it.toDouble() * 100.0
        resourcesRepository.getString(
            if (percentageTax % 1 == 0.0) {
                R.string.purchase_payment_summary_vat_with_tax
            } else {
                R.string.purchase_payment_summary_vat_with_tax_decimals
            },
            percentageTax
        )
    }

    fun mapFromPurchasePriceInfo(
        price: PriceDetails,
        discounted: Boolean = false,
        isPromo: Boolean = false
    ): PriceSummary {
        val tax = price.getTaxRate()

        // A discount or a promo both switch every figure to the discounted price and total, so the
        // two flags have the same effect here.
        val total: Pair<Number, Number> = if (discounted || isPromo) {
            Pair(
                price.discountedPrice,
                price.discountedTotal
            )
        } else {
            Pair(
                price.basePrice,
                price.baseTotal
            )
        }
        val basePrice = total.first.toDouble()
        val totalPrice = total.second.toDouble()
        // Computed as total minus price. For example, a price of 9.99 and a total of 11.99 give
        // 2.00, and a total below the price gives a negative amount.
        val discount = totalPrice - basePrice

        // A missing currency code is passed to formatPrice as an empty string rather than null.
        val currency = price.currencyCode ?: ""
        val formattedBasePrice = formatPrice(
            currency,
            basePrice
        )
        val formattedDiscount = formatPrice(
            currency,
            discount
        )
        val formattedTotal = formatPrice(
            currency,
            totalPrice
        )

        return PriceSummary(
            formattedPrice = formattedBasePrice,
            formattedDiscount = formattedDiscount,
            formattedTotal = formattedTotal,
            formattedTaxRate = tax
        )
    }

    /**
     * Returns null when the issue has no product, so callers must handle a missing PurchaseInfo.
     * The product only supplies productId, and every other field comes from issueDetail.
     */
    fun mapFromIssuePurchaseInfo(
        issueDetail: IssueDetail
    ) = issueDetail.product?.let {
        PurchaseInfo(
            productId = it.productId,
            type = PurchaseType.PurchaseTypeIssue,
            issueId = issueDetail.issueId,
            issueLegacyId = issueDetail.issueLegacyId,
            publicationId = issueDetail.publicationId,
            publicationName = issueDetail.publicationName,
            price = issueDetail.price,
            issueSummary = IssueSummary().apply {
                coverImage = issueDetail.coverImage
                issueName = issueDetail.issueName
            }
        )
    }

    /**
     * Bundles carry no issue or publication data, only the price, its amount and the gift flag.
     */
    fun mapFromBundlePurchaseInfo(
        price: PriceDetails,
        isGift: Boolean
    ) = PurchaseInfo(
        productId = price.productId,
        type = PurchaseType.PurchaseTypeBundle,
        price = price,
        purchaseOptions = PurchaseOptions().apply {
            amount = price.amount
            this.isGift = isGift
        }
    )

    /**
     * Returns null when either the subscription or its product is null. Inside the block, it
     * refers to the subscription's product.
     */
    fun mapFromSubscriptionPurchaseInfo(
        issueDetail: IssueDetail,
        subscription: Subscription?,
        promoCode: String? = null
    ) = subscription?.product?.let {
        PurchaseInfo(
            productId = it.productId,
            type = PurchaseType.PurchaseTypeSubscription,
            issueId = issueDetail.issueId,
            issueLegacyId = issueDetail.issueLegacyId,
            publicationId = issueDetail.publicationId,
            publicationName = issueDetail.publicationName,
            price = subscription.price,
            subscriptionInfo = SubscriptionIssueInfo(subscription).apply {
                // When the price amount exists and its type equals 3, its value becomes the term
                // count, for example 12.0 gives 12. Otherwise the product's issueCount is used.
                termCount = subscription.price.amount.let { amount ->
                    if (amount != null && amount.type == 3) {
                        amount.value.toInt()
                    } else {
                        it.issueCount
                    }
                }
                latestIssueId = issueDetail.latestIssueId
                latestIssueCover = issueDetail.latestIssueCover
                latestIssueName = issueDetail.latestIssueName
                frequency = issueDetail.frequency
                this.promoCode = promoCode
            }
        )
    }

    /**
     * isIssue chooses the source of the issue id, cover and title. For an issue, they come from
     * the issue fields. For a subscription, they come from the latest-issue fields in
     * subscriptionInfo. Any missing value falls back to 0 or an empty string.
     */
    fun mapToOrderResultView(
        purchaseId: Int,
        purchaseInfo: PurchaseInfo?,
        isIssue: Boolean
    ) = OrderResult(
        isIssue = isIssue,
        issueId = if (isIssue) {
            purchaseInfo?.issueId ?: 0
        } else {
            purchaseInfo?.subscriptionInfo?.latestIssueId ?: 0
        },
        coverImage = if (isIssue) {
            purchaseInfo?.issueSummary?.coverImage ?: ""
        } else {
            purchaseInfo?.subscriptionInfo?.latestIssueCover ?: ""
        },
        title = if (isIssue) {
            purchaseInfo?.issueSummary?.issueName ?: ""
        } else {
            purchaseInfo?.subscriptionInfo?.latestIssueName ?: ""
        },
        issueLegacyId = purchaseInfo?.issueLegacyId ?: 0,
        purchaseId = purchaseId,
        publicationId = purchaseInfo?.publicationId ?: 0,
        publicationName = purchaseInfo?.publicationName ?: "",
        total = purchaseInfo?.price?.discountedPrice ?: 0.0,
        currencyCode = purchaseInfo?.price?.currencyCode ?: ""
    )
}
