/*
 * Wraps the injected Analytics to record the Cydenex selector screen view and each Cydenex change,
 * passing the chosen id to Analytics as well.
 */
package app.analytics.cydenex

import analytics.Analytics
import javax.inject.Inject

class CydenexTracker @Inject constructor(private val analytics: Analytics) {
    companion object {
        const val ScreenGroupMore = "More"

        //Actions
        const val ActionChangeCydenex = "ActionChangeCydenex"

        //Screens
        const val ScreenMultiCydenex = "ScreenMultiCydenex"
    }

    fun setCydenexId(cydenexId: Int) {
        analytics.setCydenexId(cydenexId)
    }

    /**
     * Calls setCydenexId before trackAction, so the new id reaches Analytics ahead of the change
     * action.
     */
    fun trackCydenexSelectorClick(cydenexId: Int) {
        setCydenexId(cydenexId)
        analytics.trackAction(ActionChangeCydenex)
    }

    fun trackCydenexSelectorScreen() {
        analytics.trackScreenView(ScreenGroupMore, ScreenMultiCydenex)
    }
}
