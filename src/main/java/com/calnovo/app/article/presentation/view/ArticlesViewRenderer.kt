/*
 * Receives article list states and snackbar messages, and reports whether content has loaded.
 */
package com.calnovo.app.article.presentation.view

import androidx.annotation.StringRes
import com.calnovo.app.article.presentation.view.fragment.ArticleListState

interface ArticlesViewRenderer {
    val isContentLoaded: Boolean

    fun render(state: ArticleListState)

    fun showSnackbar(@StringRes message: Int)
}
