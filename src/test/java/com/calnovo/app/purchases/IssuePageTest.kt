package com.calnovo.app.purchases

import android.os.Looper
import android.widget.TextView
import androidx.room.Room
import app.resources.StringIds
import app.resources.ViewIds
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragment
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.NewsstandsRepositoryImpl
import com.calnovo.services.StubBackend
import com.calnovo.services.service.NewsstandsServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IssuePageTest {

    @get:Rule
    val backend = StubBackend()

    @Before
    fun chooseNewsstand() = runBlocking {
        val database = Room.databaseBuilder(backend.app, AppDatabase::class.java, "calnovo_app.db").build()
        NewsstandsRepositoryImpl(database, NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1))
            .run { saveAccount(findAccountByEmail("en_US")) }
        database.close()
    }

    private var probe: () -> String = { "" }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out: " + probe())
    }

    @Test
    fun `the issue page shows the latest issue for sale, and buying signed out asks to sign in first`() {
        val intent = MagazineProfileActivity.getCallingIntent(backend.app, 200, "Shop", false)
        val activity = Robolectric.buildActivity(MagazineProfileActivity::class.java, intent).setup().get()
        val buy = activity.findViewById<TextView>(ViewIds.single_issue_button)
        probe = { "button=" + buy.text + " name=" + activity.findViewById<TextView>(ViewIds.issue_name).text }
        waitFor { buy.text == activity.getString(StringIds.buy_button) }

        assertEquals("Horizons October", activity.findViewById<TextView>(ViewIds.issue_name).text.toString())
        assertEquals("$5.99", activity.findViewById<TextView>(ViewIds.single_issue_price).text.toString())

        buy.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AuthenticationActivity::class.java.name, signIn.intent.component!!.className)
    }

    @Test
    fun `subscribing opens the publication's subscription offers`() {
        val intent = MagazineProfileActivity.getCallingIntent(backend.app, 100, "Shop", false)
        val activity = Robolectric.buildActivity(MagazineProfileActivity::class.java, intent).setup().get()
        val subscribe = activity.findViewById<TextView>(ViewIds.subscribe_button)
        probe = { "subscribe=" + subscribe.text }
        waitFor { subscribe.text == activity.getString(StringIds.subscribe_button) }

        subscribe.performClick()
        var offers: RecyclerView? = null
        waitFor {
            offers = (activity.supportFragmentManager.findFragmentByTag(SubscriptionModesDialogFragment.TAG)?.view)
                ?.findViewById(ViewIds.rv_subscription_options)
            offers?.adapter?.itemCount == 2
        }
    }
}
