package com.calnovo.app.article.domain

import com.calnovo.sdk.article.domain.model.ArticleSwipeInput

/** The article swipe's next articles come from the stories found for [keyword], page [page]. */
data class ArticleSwipeInputSearch(val page: Int?, val keyword: String) : ArticleSwipeInput {
    override val nextPage: Int?
        get() = page
}
