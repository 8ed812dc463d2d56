package com.calnovo.app.search.main.domain

/** What a search looks for: publications, articles (stories) or both. */
sealed class SearchOption {
    object PublicationsOption : SearchOption()

    object ArticlesOption : SearchOption()
}
