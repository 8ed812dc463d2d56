/*
 * Turns category interactions into analytics calls. Card clicks and sort choices become events,
 * and the category list becomes a screen view under the Shop screen. Each call is tagged with the
 * category id as a string parameter.
 */
package category

import analytics.Analytics
import javax.inject.Inject

/** Events of the shop's categories: a category opened, its list shown and sorted. */
class CategoryAnalytics @Inject constructor(private val analytics: Analytics) {

    /**
     * The Int id is converted to a string because every parameter map here holds strings.
     */
    fun trackCategoryCardCLick(categoryId: Int) =
        analytics.trackEvent(ClickCategoryCard, mapOf(ParamCategoryId to categoryId.toString()))

    fun trackScreenCategory(categoryId: String) =
        analytics.trackScreen(ScreenShop, ScreenCategoryList, mapOf(ParamCategoryId to categoryId))

    fun trackSortCategory(categoryId: String, sortBy: String) =
        analytics.trackEvent(ClickSortCategory, mapOf(ParamCategoryId to categoryId, ParamSortBy to sortBy))

    companion object {
        const val ClickCategoryCard = "ClickCategoryCard"
        const val ClickSortCategory = "ClickSortCategory"
        const val ScreenShop = "Shop"
        const val ScreenCategoryList = "ScreenCategoryList"
        const val ParamCategoryId = "CategoryId"
        const val ParamSortBy = "SortBy"
    }
}
