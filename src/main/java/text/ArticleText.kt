/*
 * Text helpers: body newlines become HTML line breaks, and author names are joined, falling back
 * to the editor.
 */
package text

import articles.Article
import articles.ArticleBody

fun ArticleBody.bodyToHtml(): String? {
    return this.text?.replace("\n", "<br />")
}

fun Article.authorsText(): String {
    val authors = this.authors
    if (authors.isNotEmpty()) return authors.joinToString(", ") { it.name }
    return editor?.name ?: ""
}
