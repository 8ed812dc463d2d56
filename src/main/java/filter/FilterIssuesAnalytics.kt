package filter

import analytics.Analytics
import com.calnovo.app.issue.filter.domain.model.FilterOption
import javax.inject.Inject

/** Events of the issue lists' filter dialog. */
class FilterIssuesAnalytics @Inject constructor(private val analytics: Analytics) {

    /** The filters applied to the list [listId], one parameter per filter type. */
    fun trackApplyFilters(listId: String, filterOptions: List<FilterOption>) =
        analytics.trackEvent(
            ClickApplyFilters,
            mapOf(ParamListId to listId) + filterOptions.associate { it.type.name to it.value.displayName }
        )

    companion object {
        const val ClickApplyFilters = "ClickApplyFilters"
        const val ParamListId = "ListId"
    }
}
