package com.calnovo.sdk.article.domain.model

import java.io.Serializable

/**
 * Where the article swipe gets its next articles from (a search, an explore tab). A null
 * [nextPage] means the list has ended.
 */
interface ArticleSwipeInput : Serializable {
    val nextPage: Int?
}
