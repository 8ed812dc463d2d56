/*
 * Holds two shared composable lambdas for article pages, one drawing ArticleListShimmer and one
 * drawing nothing, reused instead of creating new lambdas.
 */
package com.calnovo.app.article.presentation.view.fragment

import androidx.compose.runtime.Composable
import com.calnovo.app.article.presentation.view.components.ArticleListShimmer

/**
 * ComposableSingletons wrapper
 */
object ComposableSingletons {
    object ArticlesPageFragmentKt {
        internal val shimmerContent: @Composable () -> Unit = {
            ArticleListShimmer()
        }

        internal val emptyContent: @Composable () -> Unit = {}
    }
}
