package com.calnovo.app.issue.toc.domain.model

import items.IssueList

/**
 * An issue's table of contents as one list.
 */
class IssueTocInformation(
    val tocStories: List<TocStory> = emptyList(),
) : IssueList(tocStories)
