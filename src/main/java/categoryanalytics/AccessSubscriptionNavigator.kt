/*
 * Sends a single analytics click, the category card click, with the category id as a string
 * parameter, through trackClickWithParams rather than trackEvent.
 */
package categoryanalytics

import analytics.Analytics
import javax.inject.Inject

/** Analytics of the categories screens (the DI's CategoryAnalytics). */
class AccessSubscriptionNavigator @Inject constructor(private val analytics: Analytics) {

    fun trackCategoryCardCLick(categoryId: Int) =
        analytics.trackClickWithParams(ClickCategoryCard, mapOf(ParamCategoryId to categoryId.toString()))

    companion object {
        const val ClickCategoryCard = "ClickCategoryCard"
        const val ParamCategoryId = "CategoryId"
    }
}
