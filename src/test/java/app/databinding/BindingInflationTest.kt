/*
 * Inflates SearchResultBinding into a parent and checks the binding's views, including the root of
 * an included layout, against the ids in ViewIds. It also checks that the LayoutResources constant
 * resolves to the fragment_search_result layout.
 */
package app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.resources.LayoutResources
import app.resources.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun `a binding inflates its layout and finds its views, includes too, under the pinned ids`() {
        val parent = FrameLayout(context)
        // With attachToParent true, the root is added to the parent, which is why it must be the
        // parent's first child.
        val binding = SearchResultBinding.inflate(LayoutInflater.from(context), parent, true)

        assertSame(parent.getChildAt(0), binding.root)
        assertEquals(ViewIds.recycler_view, binding.recyclerView.id)
        assertEquals(ViewIds.search_result_empty_view, binding.searchResultEmptyView.root.id)
        assertEquals("fragment_search_result", context.resources.getResourceEntryName(LayoutResources.fragment_search_result))
    }
}
