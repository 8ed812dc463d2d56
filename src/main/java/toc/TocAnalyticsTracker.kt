/*
 * Reports the table of contents screen and the stories opened from it to Analytics, with both
 * events keyed by issue id and publication id.
 */
package toc

import analytics.Analytics

/** Table-of-contents events: the list shown, a story opened from it. */
class TocAnalyticsTracker(private val analytics: Analytics) {

    fun trackScreen(issueId: Int, publicationId: Int) =
        analytics.trackScreen(GroupShop, ScreenToc, ids(issueId, publicationId))

    /**
     * Adds the story id, position, list name and source screen to the shared ids. The keys do not
     * overlap, so the map + keeps all six entries.
     */
    fun trackOpenStory(issueId: Int, publicationId: Int, storyId: Int, position: Int, listName: String, sourceScreen: String) =
        analytics.trackAction(
            ActionOpenStory,
            ids(issueId, publicationId) + mapOf(
                ParamStoryId to storyId.toString(),
                ParamPosition to position.toString(),
                ParamListName to listName,
                ParamSourceScreen to sourceScreen,
            ),
        )

    /**
     * Builds the two id parameters that both events share, so their keys and format stay the same.
     */
    private fun ids(issueId: Int, publicationId: Int) =
        mapOf(ParamIssueId to issueId.toString(), ParamPublicationId to publicationId.toString())

    companion object {
        const val GroupShop = "Shop"
        const val ScreenToc = "IssueToc"
        const val ActionOpenStory = "ActionOpenTocStory"
        const val ParamIssueId = "IssueId"
        const val ParamPublicationId = "PublicationId"
        const val ParamStoryId = "StoryId"
        const val ParamPosition = "Position"
        const val ParamListName = "ListName"
        const val ParamSourceScreen = "SourceScreen"
    }
}
