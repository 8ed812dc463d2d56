/*
 * View binding for the text reader layout, whose root is a CoordinatorLayout. Each property looks
 * up its view once, while the binding is being built, so a missing ID fails at construction and
 * not on first use.
 */
package com.calnovo.sdk.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.calnovo.sdk.R
import com.calnovo.sdk.reader.presentation.custom.ReaderBottomBar

/** Binding of zsdk_activity_html_reader: the text reader's pager with its bars. */
class ZsdkActivityHtmlReaderBinding private constructor(private val rootView: CoordinatorLayout) : ViewBinding {
    val coordinatorLayout: CoordinatorLayout = rootView
    /**
     * requireViewById throws IllegalArgumentException when no view below the root has the ID.
     */
    val toolbar: Toolbar = rootView.requireViewById(R.id.html_reader_toolbar)
    val viewpagerHtmlReader: ViewPager = rootView.requireViewById(R.id.viewpager_html_reader)
    val composeView: ComposeView = rootView.requireViewById(R.id.compose_view)
    val conversionBox: View = rootView.requireViewById(R.id.conversion_box)
    val bottomBar: ReaderBottomBar = rootView.requireViewById(R.id.bottom_bar)

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        /**
         * Inflates with no parent, so the root's XML layout params are dropped. The cast requires
         * the layout's root to be a CoordinatorLayout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ZsdkActivityHtmlReaderBinding(inflater.inflate(R.layout.zsdk_activity_html_reader, null, false) as CoordinatorLayout)
    }
}
