/*
 * Gives every RecyclerView item the same pixel spacing on all four sides, taken either as a raw
 * value or from a dimension resource.
 */
package app.ui.common

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    constructor(context: Context, @DimenRes spacingRes: Int) : this(
        context.resources.getDimensionPixelSize(
            spacingRes
        )
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Overwrites whatever the superclass set. Neighbouring items end up twice the spacing
        // apart, because each adds its own.
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
