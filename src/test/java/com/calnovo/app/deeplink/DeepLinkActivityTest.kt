/*
 * Each form of link is checked through open, which runs DeepLinkActivity on a VIEW intent and
 * returns the intent the activity started. The test checks the target class and the extras each
 * form carries: an issue opens the magazine profile, a publication alone carries its id, an
 * article opens the article reader, a tab path opens Home on that tab, and anything else opens
 * Home's shop tab.
 */
package com.calnovo.app.deeplink

import android.content.Intent
import android.net.Uri
import app.resources.ViewIds
import com.calnovo.app.deeplink.presentation.DeepLinkActivity
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Links open the app through the graph-built entry: the screen the link names, or Home. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    private fun open(link: String): Intent {
        // setup runs the whole start, after which the entry must already be finishing; its
        // recorded start is the screen it routed to.
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun `each link form opens its screen and an unknown link opens Home`() {
        // A publication and an issue together open the magazine profile.
        val issue = open("https://link.calnovo.test/open?publicationId=7&issueId=2101")
        assertEquals("com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity", issue.component?.className)
        // IssueView takes the issue id first, then the publication id.
        assertEquals(IssueView(2101, 7), issue.getParcelableExtra<IssueView>("ISSUE_VIEW"))

        val publication = open("https://link.calnovo.test/open?publicationId=7")
        // A publication alone carries its id and the deep-link flag; the target class is not
        // checked here.
        assertEquals(7, publication.getIntExtra("PUBLICATION_ID", 0))
        assertTrue(publication.getBooleanExtra("IS_DEEPLINK", false))

        // Adding an article id routes to the article reader instead.
        val article = open("https://link.calnovo.test/open?publicationId=7&issueId=2101&articleId=504")
        assertEquals(ArticleReaderActivity::class.java.name, article.component?.className)

        // A path that names a tab opens Home on that tab.
        val tab = open("https://link.calnovo.test/explore")
        assertEquals(HomeActivity::class.java.name, tab.component?.className)
        assertEquals(ViewIds.menu_explore, tab.getIntExtra(HomeActivity.TAB_MENU_ID_EXTRA, 0))

        val unknown = open("https://link.calnovo.test/somewhere")
        // An unknown path falls back to Home on the shop tab.
        assertEquals(ViewIds.menu_shop, unknown.getIntExtra(HomeActivity.TAB_MENU_ID_EXTRA, 0))
    }
}
