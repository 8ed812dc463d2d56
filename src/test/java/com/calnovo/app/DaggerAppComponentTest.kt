/*
 * Checks the dependency graph wiring under Robolectric. The first test asks the application for
 * its component twice and expects one ApplicationComponent instance. It also checks the
 * configuration repository's type, and that Hilt's ActivityComponentManager gives a started
 * activity an ActivityC component. The second test initializes the SDK with a fixed test
 * configuration and checks that its parts come out of the graph as single instances.
 */
package com.calnovo.app

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.content.ContentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import logging.ReaderLogger
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaggerAppComponentTest {

    @Test
    fun `the application builds one graph and an activity gets its component from it through Hilt`() {
        val application = ApplicationProvider.getApplicationContext<CalnovoApplication>()
        val graph = application.generatedComponent()
        assertTrue(graph is ApplicationComponent)
        // The same instance on a second call shows that the component is built once and then kept.
        assertSame(graph, application.generatedComponent())
        assertTrue(application.configurationRepository is app.config.ResourceAppConfig)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        assertTrue(ActivityComponentManager(activity).generatedComponent() is ActivityC)
    }

    @Test
    fun `the reader reaches its parts in the application's graph once initialized`() {
        val application = ApplicationProvider.getApplicationContext<CalnovoApplication>()
        CalnovoPro.initialize(
            application,
            CalnovoApiConfiguration("client", "secret", 1, 1, 1, "http://127.0.0.1:1/"),
            CalnovoConfiguration.Builder(application).build(),
            ReaderLogger()
        )
        val sdk = CalnovoPro.sdk()
        assertTrue(sdk.content is ContentManager)
        // A second sdk() call yields the same preferences object, so neither the SDK nor its
        // preferences are rebuilt per call.
        assertSame(sdk.preferences, CalnovoPro.sdk().preferences)
        // Two reads of engine must return one object, so the property does not create a fresh
        // engine on each access.
        assertSame(sdk.engine, sdk.engine)
        sdk.auth.signOut()
    }
}
