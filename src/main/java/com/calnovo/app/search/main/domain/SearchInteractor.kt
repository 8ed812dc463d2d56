package com.calnovo.app.search.main.domain

import config.PublicationConfig
import javax.inject.Inject

/** The search screen's settings. */
class SearchInteractor @Inject constructor(private val configurationRepository: PublicationConfig) {

    /** The categories grid shows under the search field when the app is set to (show_categories). */
    fun shouldShowCategories(): Boolean = configurationRepository.isCacheEnabled()
}
