package com.calnovo.app.article.domain

import com.calnovo.sdk.article.domain.model.ArticleSwipeInput

/** The article swipe's next articles come from the stories found for [keyword], page [page]. */
data class ArticleSwipeInputSearch(var page: Int?, val keyword: String) : ArticleSwipeInput {
    override var nextPage: Int?
        get() = page
        set(value) {
            page = value
        }
}
