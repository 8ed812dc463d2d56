/*
 * Two stateless page states with no data: a placeholder and an empty page.
 */
package com.calnovo.app.article.presentation.view.fragment

sealed class ArticlesPageState {

    object Placeholder : ArticlesPageState()

    object Empty : ArticlesPageState()
}
