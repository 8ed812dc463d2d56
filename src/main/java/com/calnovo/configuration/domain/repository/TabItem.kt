package com.calnovo.configuration.domain.repository

/**
 * A home tab, by the key that the tab_items resource lists.
 */
enum class TabItem(val key: String) {
    LATEST_NEWS("latest_news")
}
