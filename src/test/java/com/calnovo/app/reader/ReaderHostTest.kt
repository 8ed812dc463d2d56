/*
 * Checks two ways the article reader hands control back to the app: the unlock card of a locked
 * article, and the share item in its menu. Each test sets the newsstand id on the SDK and asks the
 * SDK to open one article. It then launches the activity the application recorded as started.
 * While polling the main looper until the reader has loaded, it acts, and it reads the outcome
 * from the next start the application records.
 */
package com.calnovo.app.reader

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.reader.api.CalnovoSdkImpl
import com.calnovo.app.CalnovoApplication
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.sdk.R
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity
import com.calnovo.sdk.article.presentation.viewmodel.UnlockArticleCardViewModel
import com.calnovo.services.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reader as the application's start configured it: what it hands back to the app. */
@RunWith(RobolectricTestRunner::class)
class ReaderHostTest {

    /**
     * A JUnit rule, so it is set up before each test and torn down after it.
     */
    @get:Rule
    val backend = StubBackend()

    @Test
    fun `the unlock card of a locked article opens the app's page of the article's issue`() {
        val app = ApplicationProvider.getApplicationContext<CalnovoApplication>()
        CalnovoSdkImpl().setCydenexId(StubBackend.NEWSSTAND_US)
        // The reader is not shown by this call directly: its start is recorded on the application,
        // so the next line takes that intent and launches it by hand.
        runBlocking { CalnovoSdkImpl().openArticles(listOf(IssueArticleId(1101, 501)), 0, "explore", "", null) }
        ActivityScenario.launch<ArticleReaderActivity>(shadowOf(app).nextStartedActivity).use { scenario ->
            scenario.onActivity { activity ->
                val card = ViewModelProvider(activity)[UnlockArticleCardViewModel::class.java]
                // The card's preview article arrives asynchronously. Each round runs the main
                // looper and sleeps 10 ms, for up to 500 rounds, so that work on other threads can
                // post back. If it never loads, the click still runs and the assertion below
                // fails.
                var tries = 0
                while (card.preViewArticle == null && tries++ < 500) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(10)
                }
                card.click(activity)
            }
        }

        // The reader's own start was already taken by nextStartedActivity above, so the next
        // recorded start is the one the click made.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(MagazineProfileActivity::class.java.name, page?.component?.className)
    }

    @Test
    fun `an article shared from the reader's menu goes to the share sheet with its title and a link to its issue`() {
        val app = ApplicationProvider.getApplicationContext<CalnovoApplication>()
        CalnovoSdkImpl().setCydenexId(StubBackend.NEWSSTAND_US)
        runBlocking { CalnovoSdkImpl().openArticles(listOf(IssueArticleId(1150, 504)), 0, "explore", "", null) }
        ActivityScenario.launch<ArticleReaderActivity>(shadowOf(app).nextStartedActivity).use { scenario ->
            scenario.onActivity { activity ->
                // Sharing does nothing until the article has loaded.
                var tries = 0
                // peekNextStartedActivity looks without consuming, so the share start is still
                // there to be read after the loop. The menu click is repeated each round because a
                // click before loading starts nothing.
                while (shadowOf(app).peekNextStartedActivity() == null && tries++ < 500) {
                    shadowOf(Looper.getMainLooper()).idle()
                    shadowOf(activity).clickMenuItem(R.id.item_menu_share)
                    Thread.sleep(10)
                }
            }
        }

        // The started intent is a chooser; the shared intent is wrapped inside it under
        // EXTRA_INTENT.
        val sent = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is passed as the failure message, so a failure shows what was shared. It must
        // begin with the title on its own line and end with the issue's query parameters.
        assertTrue(text, text.startsWith("The year in photos\n") && text.endsWith("publicationId=100&issueId=1150"))
    }
}
