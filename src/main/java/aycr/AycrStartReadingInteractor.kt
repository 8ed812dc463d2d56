package aycr

import app.resources.StringIds
import com.calnovo.app.base.presentation.util.formatPrice
import com.calnovo.app.issue.entitlements.model.IssueDetail
import com.calnovo.app.issue.entitlements.validation.subscription.BundleAccessType
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import config.PublicationConfig
import javax.inject.Inject
import resources.ResourcesRepository

/** What the offer page says about the access bundle: its offer and the perks it lists. */
class AycrStartReadingInteractor @Inject constructor(
    private val resourcesRepository: ResourcesRepository,
    private val configurationRepository: PublicationConfig,
) {
    /** The publication's default subscription as the bundle offer; a free trial where the user's access state is one. */
    fun mapIssueViewToAycrView(issueDetail: IssueDetail, subscriptionState: SubscriptionState): AycrView {
        val subscription = issueDetail.defaultSubscription
        val price = subscription?.price
        return AycrView(
            isFreeTrial = (subscriptionState as? SubscriptionState.Access)?.typeBundle == BundleAccessType.FreeTrial,
            subscriptionPrice = price?.currencyCode?.let { formatPrice(it, price.price) }.orEmpty(),
            subscriptionPeriod = subscription?.subscriptionPeriod.orEmpty(),
            freeTrialPeriod = subscription?.term().orEmpty(),
        )
    }

    fun freeTrialPerks(freeTrialPeriod: String, subscriptionPrice: String, subscriptionPeriod: String): List<String> = listOf(
        resourcesRepository.getString(StringIds.aycr_subscription_page_description_free_trial, freeTrialPeriod, subscriptionPrice, subscriptionPeriod),
        resourcesRepository.getString(StringIds.purchase_aycr_info),
    )

    fun subscriptionPerks(): List<String> = listOf(
        resourcesRepository.getString(StringIds.aycr_subscription_page_description),
        resourcesRepository.getString(StringIds.purchase_aycr_info),
    )

    /** The bundle is bought through the Play store only where the app sells through it. */
    fun shouldHandleGooglePurchase() = configurationRepository.isGiapActive()
}
