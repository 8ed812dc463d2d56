/*
 * Builds a sort dialog row from an inflated layout whose title comes from a styleable title
 * attribute. Its radio button follows the selection set through setSelectedStatus.
 */
package com.calnovo.app.library.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CustomSortDialogRowBinding
import app.resources.StyleableResources

/**
 * A [ConstraintLayout] for Library Sort Dialog options
 */
@Suppress("NoHungarianNotation")
internal class SortDialogRow : ConstraintLayout {

    private var _binding: CustomSortDialogRowBinding? = null
    private val binding get() = _binding!!

    private lateinit var iconTitle: String
    private var isSortSelected: Boolean = false
    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    private fun initialize() {
        // Inflated with attachToRoot true, so the layout's children are added directly to this
        // row.
        _binding = CustomSortDialogRowBinding.inflate(LayoutInflater.from(context), this, true)

        // With no attribute set, as in the one-argument constructor, iconTitle stays uninitialized
        // and the title text is left unchanged.
        attrs?.let { attrSet ->
            val typedArray = context.obtainStyledAttributes(
                attrSet,
                StyleableResources.SortDialogRow,
                defStyleAttr,
                0
            )

            // Throws if the title attribute is missing from the XML.
            iconTitle = typedArray.getString(StyleableResources.SortDialogRow_title)!!
            binding.title.text = iconTitle
        }
    }

    fun setSelectedStatus(isSortSelected: Boolean) {
        this.isSortSelected = isSortSelected
        // Only the radio button's checked state changes; the row's own View selected state is left
        // alone.
        binding.radioButton.isChecked = this.isSortSelected
    }
}
