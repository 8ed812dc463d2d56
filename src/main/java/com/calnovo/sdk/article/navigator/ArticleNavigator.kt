/*
 * Starts the article reader, the external article reader or the article audio player from
 * application scope. Each method asks the target activity's getCallingIntent for an intent
 * carrying its arguments, marks it to start in a new task, and launches it through the injected
 * Application, so callers need no Activity of their own. No state is kept between calls.
 */
package com.calnovo.sdk.article.navigator

import android.app.Application
import android.content.Intent
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity
import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.reader.presentation.ExternalArticleReaderActivity
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity
import javax.inject.Inject

internal class ArticleNavigator
    @Inject
    constructor(
        private val application: Application,
    ) {
        // Opens the reader on the given list. selectedArticleIndex is forwarded as the starting
        // position within issueArticleIdList, and the nullable sourceTitle is forwarded as
        // meteredPaywallCta.
        fun navigateToArticles(
            issueArticleIdList: List<IssueArticleId>,
            selectedArticleIndex: Int,
            sourceScreen: String,
            sourceTitle: String?,
            articleSwipeInput: ArticleSwipeInput?,
        ) {
            val intent =
                ArticleReaderActivity.getCallingIntent(
                    context = application,
                    issueArticleIdList = issueArticleIdList,
                    currentArticlePosition = selectedArticleIndex,
                    sourceScreen = sourceScreen,
                    meteredPaywallCta = sourceTitle,
                    articleSwipeInput = articleSwipeInput,
                )
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from an
            // Application context rather than an Activity, and throws without it. This assignment
            // replaces any flags getCallingIntent may have set instead of adding to them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application.startActivity(intent)
        }

        fun navigateToExternalArticle(
            title: String,
            url: String,
            authorName: String,
        ) {
            val intent =
                ExternalArticleReaderActivity.getCallingIntent(
                    context = application,
                    title = title,
                    articleUrl = url,
                    authorName = authorName,
                )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application.startActivity(intent)
        }

        // The titles and the cover image are handed over unchanged, with publicationTitle and
        // issueTitle becoming the player's publicationName and issueName.
        fun navigateToTextToSpeech(
            storyType: StoryType,
            publicationId: Int,
            issueId: Int,
            storyId: Int,
            publicationTitle: String,
            issueTitle: String,
            storyTitle: String,
            coverImage: String,
        ) {
            val intent =
                ArticlePlayerActivity.getCallingIntent(
                    context = application,
                    storyType = storyType,
                    publicationId = publicationId,
                    issueId = issueId,
                    storyId = storyId,
                    publicationName = publicationTitle,
                    issueName = issueTitle,
                    storyTitle = storyTitle,
                    coverImage = coverImage,
                )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application.startActivity(intent)
        }
    }
