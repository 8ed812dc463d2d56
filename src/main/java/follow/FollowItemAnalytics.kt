/*
 * Reports removed favourites to analytics through the follow-item tracking interface.
 */
package follow

import analytics.Analytics
import tracking.FollowItemTracking
import javax.inject.Inject

/** Events of the followed items (favourites). */
class FollowItemAnalytics @Inject constructor(private val analytics: Analytics) : FollowItemTracking {

    /**
     * Sends one RemoveFavorites event for the whole removal, with the source screen and the count
     * as a decimal string, e.g. 3 removed gives Count "3".
     */
    override fun trackDeleteFollowItem(count: Int, params: FollowItemTracking.DeleteFollowItemParams) =
        analytics.trackEvent(EventRemoveFavorites, mapOf(ParamSourceScreen to params.screenName, ParamCount to count.toString()))

    companion object {
        const val EventRemoveFavorites = "RemoveFavorites"
        const val ParamSourceScreen = "SourceScreen"
        const val ParamCount = "Count"
    }
}
