package share

/**
 * An article as the reader hands it to the app's share action.
 */
data class ShareArticle(
    val name: String,
    val shortName: String,
    val categoryName: String,
    val publicationID: Int,
    val issueId: Int,
    val articleId: Int,
    val verticalImage: String?,
    val uniqueStoryId: String
)
