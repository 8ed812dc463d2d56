package articles

/** An article's credits: its authors and, where it has none, its editor. */
data class Article(
    val authors: List<Contributor> = emptyList(),
    val editor: Contributor? = null,
) {
    data class Contributor(val name: String)
}

/** An article's body as plain text, paragraphs separated by line breaks. */
data class ArticleBody(val text: String?)
