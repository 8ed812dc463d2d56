package share

/**
 * An issue as the magazine profile hands it to the share action.
 */
data class ShareContent(
    val issueId: Int,
    val issueName: String,
    val publicationId: Int,
    val publicationName: String,
)
