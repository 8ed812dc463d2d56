/*
 * Checks that IssueCoverActivity, started through its calling intent with a publication name and a
 * cover path, shows that name as the toolbar title and contains the cover image view. Only the
 * view's presence is asserted, not that an image was loaded into it.
 */
package com.calnovo.app.issue

import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.resources.ViewIds
import app.resources2.IdRes
import com.calnovo.app.issue.main.presentation.view.IssueCoverActivity
import com.calnovo.core.presentation.view.CalnovoToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IssueCoverActivityTest {

    @Test
    fun `the cover opens full screen under the publication's name`() {
        val intent = IssueCoverActivity.getCallingIntent(
            ApplicationProvider.getApplicationContext(), "Globe", "/images/issues/1101/cover.png"
        )
        val activity = Robolectric.buildActivity(IssueCoverActivity::class.java, intent).setup().get()

        // The title is read through the toolbar's binding, not the activity's window title.
        assertEquals("Globe", activity.findViewById<CalnovoToolbar>(IdRes.toolbar).binding.toolbarTitle.text.toString())
        assertNotNull(activity.findViewById<ImageView>(ViewIds.cover_imageview))
    }
}
