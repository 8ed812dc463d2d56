package com.calnovo.app.library.presentation.view.adapter.holder

import android.view.ViewTreeObserver
import android.widget.TextView
import app.databinding.CategoryRecyclerItemHorizontalBinding
import app.model.Category
import com.calnovo.app.base.presentation.mapper.getCategoryIcon

class CategoryViewHolder(val binding: CategoryRecyclerItemHorizontalBinding) :
    BaseViewHolder(binding.root) {

    private var pendingLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun bind(category: Category) {
        with(binding) {
            title.text = category.title
            // Reset before measuring: a recycled holder may keep 1 from a previous title, and
            // manageNameLines only acts when maxLines is 2.
            title.maxLines = 2

            // Drop a listener left from a previous bind that never got its layout pass
            pendingLayoutListener?.let { title.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            // Not measured yet: retry on layout until the line count can be decided
            if (!manageNameLines(title, category.title)) {
                title.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (manageNameLines(title, category.title)) {
                            // Removed once decided so the check doesn't rerun on every later
                            // layout pass.
                            title.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }.also { pendingLayoutListener = it })
            }
            getCategoryIcon(category.id)?.let { imageRes ->
                icon.setImageResource(imageRes)
            }
        }
    }

    // Uses a single line when the first word doesn't fit the view's width; returns false if not measured yet
    private fun manageNameLines(view: TextView, name: String): Boolean {
        return if (view.measuredWidth > 0 && view.maxLines == 2) {
            if (view.paint.measureText(
                    name.split(" ")[0]
                ) > view.measuredWidth
            ) {
                view.maxLines = 1
            } else {
                view.maxLines = 2
            }
            true
        } else {
            false
        }
    }
}
