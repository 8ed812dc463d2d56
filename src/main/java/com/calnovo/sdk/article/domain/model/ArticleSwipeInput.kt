package com.calnovo.sdk.article.domain.model

import java.io.Serializable

/**
 * Where the article swipe gets its next articles from (a search, an explore tab). A null
 * [nextPage] means the list has ended; the reader moves it on as it loads pages.
 */
interface ArticleSwipeInput : Serializable {
    var nextPage: Int?
}
