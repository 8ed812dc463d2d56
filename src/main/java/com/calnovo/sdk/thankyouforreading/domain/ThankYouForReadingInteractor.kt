package com.calnovo.sdk.thankyouforreading.domain

import com.calnovo.sdk.base.data.db.features.issue.IssueEntity
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository

/** The issue just read, when the reader keeps it (a downloaded issue). */
class ThankYouForReadingInteractor(private val issueRepository: IssueRepository) {
    fun getIssue(issueId: Int): IssueEntity? = issueRepository.getIssue(issueId)
}
