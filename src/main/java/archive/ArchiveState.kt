/*
 * Archived flag for one issue of one publication.
 */
package archive

data class ArchiveState(
    val publicationId: Int,
    val issuedId: Int,
    val archived: Boolean,
    val isCheckout: Boolean? = null
)
