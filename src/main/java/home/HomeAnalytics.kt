package home

import analytics.Analytics
import android.content.Context
import javax.inject.Inject

class HomeAnalytics @Inject constructor(
    private val context: Context,
    private val analytics: Analytics
) {
    companion object {
        const val ClickBottomTab = "ClickBottomTab"
        const val ParamTab = "Tab"
    }

    /** The tab is reported by its menu id's name, e.g. "menu_shop". */
    fun trackTabSelected(tabId: Int) = analytics.trackClickWithParams(
        ClickBottomTab, mapOf(ParamTab to context.resources.getResourceEntryName(tabId))
    )
}
