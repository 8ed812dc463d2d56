/*
 * Checks how LocalEnvironmentProviderImpl maps the environment label it reads from the
 * application's resources to an environment type and a short name. Each test builds a provider
 * through providerWithLabel, either on the real test application or on one whose resources answer
 * every string lookup with a chosen label.
 */
package app.core

import android.app.Application
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalEnvironmentProviderTest {

    private fun providerWithLabel(label: String?): LocalEnvironmentProvider {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Null keeps the real application, so the label shipped in its resources is the one read.
        if (label == null) return LocalEnvironmentProviderImpl(app)
        @Suppress("DEPRECATION")
        val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int) = label
        }
        return LocalEnvironmentProviderImpl(object : Application() {
            override fun getResources() = resources
        })
    }

    @Test
    fun `the shipped empty label is production`() {
        val provider = providerWithLabel(null)
        assertSame(LocalEnvironmentType.Production, provider.localEnvironmentType)
        assertEquals("pro", provider.localEnvironmentShortName)
    }

    @Test
    fun `SANDBOX is the sandbox`() {
        val provider = providerWithLabel("SANDBOX")
        assertSame(LocalEnvironmentType.Sandbox, provider.localEnvironmentType)
        assertEquals("sbx", provider.localEnvironmentShortName)
    }

    @Test(expected = IllegalArgumentException::class)
    fun `any other label is refused`() {
        // Only the lowercase spelling differs from the accepted label, so the test shows the label
        // match is case-sensitive.
        providerWithLabel("sandbox").localEnvironmentType
    }
}
