package com.calnovo.app.issue.toc.domain.model

import base.BaseRecyclerItem

/**
 * An article of an issue's table of contents as its list shows it. isRead tells whether the user
 * saved it.
 */
class TocStory(
    val id: Int = 0,
    val uniqueStoryId: String = "",
    val title: String = "",
    val section: String = "",
    val excerpt: String = "",
    val imagePortrait: String = "",
    val imagePortraitFullView: String = "",
    val imageLandscape: String = "",
    val readingTime: String? = null,
    val imagePortraitWidth: Int = 0,
    val imagePortraitHeight: Int = 0,
    val imageAspectRatio: Double = 0.0,
    val isRead: Boolean? = null,
    issueId: Int = 0,
    publicationId: Int = 0,
) : BaseRecyclerItem(issueId, publicationId) {
    var isSaved: Boolean? = isRead
}
