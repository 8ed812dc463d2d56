/*
 * Turns purchase-flow events into analytics calls. Each public method builds a string-keyed
 * parameter map from the companion object's constants and hands it to the injected Analytics.
 * Order errors, completed purchases and restores go through trackAction, while the subscription
 * click goes through trackEvent. The two publication-scoped calls share getPublicationBase, which
 * resolves the item-type string resource through the Application, so itemType must be a valid
 * string resource id. The class holds no state of its own, so its methods can be called in any
 * order.
 */
package app.analytics

import android.app.Application

import androidx.annotation.StringRes

import com.calnovo.payments.domain.model.Subscription

import analytics.Analytics

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.PromotionType

import javax.inject.Inject

class PurchaseAnalyticsTracker @Inject constructor(
    private val application: Application,
    private val analytics: Analytics
) {
    //Constants for params.
    companion object {
        //Param Types
        const val ParamPublicationId = "PublicationId"
        const val ParamPublicationName = "PublicationName"
        const val ParamItemType = "ItemType"
        const val ParamSubscriptionName = "SubscriptionName"
        const val ParamPromotionType = "PromotionType"
        const val ParamErrorCode = "ErrorCode"
        const val ParamErrorDescription = "ErrorDescription"

        //Actions
        const val ClickConfirmSubSelection = "ClickConfirmSubSelection"
        const val ActionGooglePurchaseComplete = "ActionGooglePurchaseComplete"
        const val ActionRestorePurchases = "ActionRestorePurchases"
        const val ActionErrorOrdersEndpoint = "ErrorOrdersEndpoint"

        //Values
        const val ParamRecurrentPayment = "RecurrentPayment"
        const val ParamSinglePayment = "SinglePayment"
        const val ParamFreeTrial = "FreeTrial"
    }

    /**
     * Builds the three publication parameters shared by error and purchase-complete tracking; the
     * id is sent as its decimal string, e.g. 42 becomes "42".
     */
    private fun getPublicationBase(publicationId: Int, name: String, @StringRes itemType: Int) = mapOf(
        Pair(ParamPublicationId, publicationId.toString()),
        Pair(ParamPublicationName, name),
        Pair(ParamItemType, application.getString(itemType))
    )

    fun trackErrorOrderEndpoint(publicationId: Int, publicationName: String, @StringRes itemType: Int, error: Throwable) {
        // An ApiError sends both its code and description; any other Throwable sends only its
        // message, which may be null.
        val errorParams = if (error is CalnovoErrorType.ApiError) {
            mapOf(
                Pair(ParamErrorCode, error.code.toString()),
                Pair(ParamErrorDescription, error.description)
            )
        }
        else {
            mapOf(Pair(ParamErrorDescription, error.message))
        }
        analytics.trackAction(
            action = ActionErrorOrdersEndpoint,
            params = getPublicationBase(publicationId, publicationName, itemType) + errorParams
        )
    }

    fun trackOnClickSubscription(subscription: Subscription) {
        val params = mutableMapOf<String, String?>()

        params[ParamSubscriptionName] = subscription.product?.name
        // Each promotion type maps to one fixed value; a null type leaves the PromotionType key
        // out, so the event may carry only the subscription name.
        when (subscription.promotionType) {
            PromotionType.FreeTrialOffer -> {
                params[ParamPromotionType] = ParamFreeTrial
            }
            PromotionType.RecurrentPaymentIntroductoryOffer -> {
                params[ParamPromotionType] = ParamRecurrentPayment
            }
            PromotionType.SinglePaymentIntroductoryOffer -> {
                params[ParamPromotionType] = ParamSinglePayment
            }
            null -> Unit
        }


        analytics.trackEvent(
            event = ClickConfirmSubSelection,
            params = params
        )
    }

    fun trackPaymentPurchaseCompleted(purchaseId: Int, publicationName: String, @StringRes itemType: Int) {
        analytics.trackAction(
            action = ActionGooglePurchaseComplete,
            params = getPublicationBase(purchaseId, publicationName, itemType)
        )
    }

    fun trackRestorePurchases() {
        analytics.trackAction(action = ActionRestorePurchases)
    }
}
