package tracking

/** What is reported when followed items are removed. */
interface FollowItemTracking {
    fun trackDeleteFollowItem(count: Int, params: DeleteFollowItemParams)

    data class DeleteFollowItemParams(val screenName: String)
}
