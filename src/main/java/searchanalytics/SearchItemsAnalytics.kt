/*
 * Reports taps on search results as click events, each carrying the tapped position, the list it
 * sat in and the query.
 */
package searchanalytics

import analytics.Analytics
import javax.inject.Inject

/** Analytics of taps on search results. */
class SearchItemsAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackArticleClicked(position: Int, listType: String, query: String?) =
        trackClick(ClickSearchArticle, position, listType, query)

    fun trackPublicationClicked(position: Int, listType: String, query: String?) =
        trackClick(ClickSearchPublication, position, listType, query)

    /**
     * Both public methods end here and differ only in the event name. The position becomes text,
     * and a null query stays null in the map, so trackArticleClicked(2, "stories", null) sends
     * Position "2", ListType "stories", Query null.
     */
    private fun trackClick(click: String, position: Int, listType: String, query: String?) =
        analytics.trackClickWithParams(
            click,
            mapOf(ParamPosition to position.toString(), ParamListType to listType, ParamQuery to query)
        )

    companion object {
        const val ClickSearchArticle = "ClickSearchArticle"
        const val ClickSearchPublication = "ClickSearchPublication"
        const val ParamPosition = "Position"
        const val ParamListType = "ListType"
        const val ParamQuery = "Query"
    }
}
