package com.calnovo.sdk.coverimage.presentation

import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem

/** The issue's cover as the first page of the text reader. */
data class CoverImageViewItem(
    override val publicationId: Int,
    override val issueId: Int,
    val coverImage: String?,
) : BaseStoryViewItem()
