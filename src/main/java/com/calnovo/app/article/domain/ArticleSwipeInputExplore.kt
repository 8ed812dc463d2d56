package com.calnovo.app.article.domain

import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput

/** The article swipe's next articles come from the explore tab [articlesTab], page [nextPage]. */
data class ArticleSwipeInputExplore(override var nextPage: Int?, val articlesTab: ArticlesTab) : ArticleSwipeInput
