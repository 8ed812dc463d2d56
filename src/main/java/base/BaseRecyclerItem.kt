package base

/**
 * An item of the app's recycler lists (issues, stories, table of contents), known by its issue and
 * publication.
 */
open class BaseRecyclerItem(
    open var issueId: Int = 0,
    open var publicationId: Int = 0,
)
