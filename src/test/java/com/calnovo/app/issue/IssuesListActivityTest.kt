package com.calnovo.app.issue

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.resources.ViewIds
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivity
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.filter.presentation.FilterDialogFragment
import com.calnovo.app.issue.main.presentation.view.IssueListAdapter
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.NewsstandsRepositoryImpl
import com.calnovo.services.StubBackend
import com.calnovo.services.service.NewsstandsServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IssuesListActivityTest {

    @get:Rule
    val backend = StubBackend()

    /** The newsstand the start chooses, kept where the app reads it. */
    @Before
    fun chooseNewsstand() = runBlocking {
        val database = Room.databaseBuilder(backend.app, AppDatabase::class.java, "calnovo_app.db").build()
        NewsstandsRepositoryImpl(database, NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1))
            .run { saveAccount(findAccountByEmail("en_US")) }
        database.close()
    }

    @Test
    fun `a shop row's list shows its issues and a tapped issue opens the issue page`() {
        val intent = IssuesListActivity.getCallingIntent(backend.app, "new-issues", "New issues", "issue", 0, null, null, false)
        val activity = Robolectric.buildActivity(IssuesListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(ViewIds.recycler_view)

        repeat(100) { if (list.adapter!!.itemCount == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        assertEquals(3, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val issuePage = shadowOf(activity).nextStartedActivity
        assertEquals("com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity", issuePage.component!!.className)
        assertEquals(1150, issuePage.getParcelableExtra<IssueView>("ISSUE_VIEW")!!.issueId)
    }

    @Test
    fun `the filter dialog narrows a campaign's list to the chosen category`() {
        val intent = CampaignIssueListActivity.getCallingIntent(backend.app, "AUTUMN24", "Autumn reading list")
        val activity = Robolectric.buildActivity(CampaignIssueListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(ViewIds.recycler_view)
        settle { list.adapter!!.itemCount > 0 }
        assertEquals(3, list.adapter!!.itemCount)

        activity.findViewById<CalnovoToolbar>(ViewIds.toolbar_issue_list_id).menu.performIdentifierAction(0, 0)
        val dialog = activity.supportFragmentManager.findFragmentByTag(FilterDialogFragment.TAG)!!.requireView()
        val menu = dialog.findViewById<RecyclerView>(ViewIds.filter_recycler_menu)
        settle { menu?.findViewHolderForAdapterPosition(0) != null }
        menu!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle { dialog.findViewById<RecyclerView>(ViewIds.filter_recycler_items) != null }
        val categories = dialog.findViewById<RecyclerView>(ViewIds.filter_recycler_items)!!
        (0 until categories.adapter!!.itemCount).map { categories.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<RadioButton>(ViewIds.filter_option)!! }
            .first { it.text == "Science" }.performClick()
        settle { dialog.findViewById<RecyclerView>(ViewIds.filter_recycler_items) == null }
        dialog.findViewById<View>(ViewIds.apply_button)!!.performClick()

        settle { list.adapter!!.itemCount == 1 }
        assertEquals(200, (list.adapter as IssueListAdapter).getItem(0)!!.publicationId)
    }

    private fun settle(done: () -> Boolean) = repeat(100) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
}
