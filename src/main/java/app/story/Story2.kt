package app.story

/** An article as the article cards show it. */
data class Story2(
    val id: Int,
    val section: String,
    val title: String,
    val excerpt: String,
    val publication: String,
    val issue: String,
    val thumbnail: String,
    val readingTime: Int,
    val isSaved: Boolean?,
    val imageRatio: Float?,
    val publicationId: Int,
    val issueId: Int,
)
