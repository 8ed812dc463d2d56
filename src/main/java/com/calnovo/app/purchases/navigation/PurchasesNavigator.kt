/*
 * Builds the intents for the sign-in and thank-you screens and hands them to the navigation
 * dispatcher. Sign-in is started for a result, so the opening screen can continue once
 * REQUEST_SIGN_IN comes back. The two thank-you routes differ only in which bundle
 * ThankYouViewModel builds from the order result.
 */
package com.calnovo.app.purchases.navigation

import android.content.Context
import billingmodel.OrderResult
import bundleorder.BundleOrderResult
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity
import com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.services.model.PromotionType
import javax.inject.Inject

/** Opens the purchase screens: sign-in before buying, and the thank-you page after. */
class PurchasesNavigator @Inject constructor(
    private val context: Context,
    private val navigationDispatcher: NavigationDispatcher,
) : BaseNavigator(navigationDispatcher) {

    /** The opening screen hears RESULT_OK under [REQUEST_SIGN_IN] once the user signed in. */
    fun navigateToSignIn(sourceScreen: String) {
        val intent = AuthenticationActivity.getCallingIntentWelcome(context, sourceScreen)
        // The dispatcher supplies the screen to start from, and that screen is the one that
        // receives the result.
        navigationDispatcher.navigate { it.startActivityForResult(intent, REQUEST_SIGN_IN) }
    }

    fun navigateToThankYouPage(orderResult: OrderResult, promotionType: PromotionType?, campaignCode: String? = null) =
        navigationDispatcher.navigate(ThankYouActivity.getCallingIntent(context, ThankYouViewModel.getBundle(orderResult, campaignCode, promotionType)))

    fun navigateToAycrThankYouPage(orderResult: BundleOrderResult, promotionType: PromotionType?) =
        navigationDispatcher.navigate(ThankYouActivity.getCallingIntent(context, ThankYouViewModel.getAycrBundle(orderResult, promotionType)))

    companion object {
        // Compared against the request code in the opening screen's result callback, so it must
        // not clash with that screen's other request codes.
        const val REQUEST_SIGN_IN = 1001
    }
}
