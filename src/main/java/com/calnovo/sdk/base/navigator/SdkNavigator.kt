package com.calnovo.sdk.base.navigator

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateActivity
import com.calnovo.sdk.reader.presentation.PdfReaderActivity
import javax.inject.Inject

/**
 * Starts the reader's screens from the application context, each in a new task.
 */
class SdkNavigator @Inject constructor(private val context: Context) {

    /** Opens the PDF reader where it was left, or at [page] when given. */
    fun navigateToPdfReader(issueInformation: IssueInformation, page: Int? = null) {
        val intent = if (page == null) {
            PdfReaderActivity.getCallingIntent(context, issueInformation)
        } else {
            PdfReaderActivity.getCallingIntent(context, issueInformation, page, showError = false, countdownSent = false)
        }
        context.startActivity(intent)
    }

    /** Opens an issue's stories in the text reader at [index]. */
    fun navigateToTextReader(stories: List<IssueArticleId>, index: Int, sourceScreen: String) =
        CalnovoPro.sdk().reader.openArticles(stories, index, sourceScreen, "", null)

    fun navigateToHowToNavigate() {
        context.startActivity(HowToNavigateActivity.getCallingIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** A link on a page that leads out of the issue. */
    fun navigateToUrl(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
