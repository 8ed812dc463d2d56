/*
 * Checks with Robolectric that an ArticleCardViewHolder2 bound first to an article with an empty
 * excerpt, then to an article that has one, shows the second article as a newly inflated holder
 * does. Each holder inflates its own SquareStoryItemBinding, and the bind helper passes only the
 * title and excerpt to setup.
 */
package com.calnovo.app.issue.main.presentation.view

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.databinding.SquareStoryItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleCardViewHolder2Test {

    /**
     * The layout's theme attributes resolve against a Material Components DayNight theme wrapped
     * around the application context.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(),
        com.google.android.material.R.style.Theme_MaterialComponents_DayNight)

    /**
     * Inflating with attachToParent false lets the FrameLayout supply layout params without adding
     * the view, so each call gives an independent holder.
     */
    private fun holder() = ArticleCardViewHolder2(SquareStoryItemBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false))

    /**
     * Every setup argument but the title and excerpt stays fixed, so the two holders differ only
     * in what they were bound to before.
     */
    private fun ArticleCardViewHolder2.bind(title: String, excerpt: String) =
        setup(issueName = null, title = title, publicationName = "Daily", categoryName = null, excerpt = excerpt,
            readingTime = "", isSaved = null, imageUrl = "")

    @Test
    fun `a recycled card first bound to an article without excerpt shows the next article's title and excerpt as a fresh card does`() {
        val recycled = holder().apply { bind("Headline only", "") }
        recycled.bind("Deep sea", "Life far below")
        val fresh = holder().apply { bind("Deep sea", "Life far below") }

        assertEquals(View.VISIBLE, recycled.layout.title.visibility)
        assertEquals("Deep sea", recycled.layout.title.text.toString())
        // The expected text size comes from the fresh holder rather than a fixed number, so the
        // check holds whatever size the layout defines.
        assertEquals(fresh.layout.excerpt.textSize, recycled.layout.excerpt.textSize)
    }
}
