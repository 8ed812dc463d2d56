package com.calnovo.app

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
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
        assertSame(graph, application.generatedComponent())
        assertTrue(application.configurationRepository is app.config.ResourceAppConfig)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        assertTrue(ActivityComponentManager(activity).generatedComponent() is ActivityC)
    }
}
