package app.cydenex.db

/**
 * The newsstand (cydenex) the user reads from; the table holds the current one.
 */
data class CydenexEntity(
    val cydenexId: Int,
    val projectId: Int,
    val type: Int,
    val name: String?,
    val internalName: String?,
    val catalogId: Int,
    val description: String?,
    val currencyCode: String?,
    val localeCode: String?,
    val languageCode: String?
)
