/*
 * Checks that WebViewNavigator's request, made before any activity is attached to the
 * NavigationDispatcher, leads to a WebViewActivity start once a host attaches. It also checks that
 * the started page loads the URL with the extra query and shows the given title in its toolbar.
 */
package com.calnovo.app.base

import android.app.Application
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.calnovo.app.R
import com.calnovo.app.base.navigator.WebViewNavigator
import com.calnovo.app.base.presentation.activity.WebViewActivity
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.core.presentation.view.CalnovoToolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewNavigationTest {

    @Test
    fun aLegalPageOpensInTheWebViewScreenOnceAScreenIsAttached() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dispatcher = NavigationDispatcher()
        WebViewNavigator(app, dispatcher).navigateToContactUsUrl(R.string.legal_notices_item, R.string.contact_us_url, "device=phone")

        val host = Robolectric.buildActivity(WebViewActivity::class.java).create().get()
        // Attaching lets the waiting request start its activity from the host, and the start is
        // recorded on the host's shadow.
        dispatcher.attach(host)
        val intent = shadowOf(host).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        // The extra parameters are appended to the resource URL after a "?".
        val url = app.getString(R.string.contact_us_url) + "?device=phone"
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals(app.getString(R.string.legal_notices_item), page.findViewById<CalnovoToolbar>(R.id.toolbar).binding.toolbarTitle.text)
    }
}
