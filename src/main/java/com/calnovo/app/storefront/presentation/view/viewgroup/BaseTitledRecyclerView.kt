/*
 * A vertical layout holding a title and a horizontal RecyclerView. updateDataset stores the shown
 * list and its viewType, then builds a fresh ContentListAdapter for it. The view-all button later
 * reads both stored values. The item listener is kept in a field so that it reaches adapters built
 * afterwards, and the setter also applies it to the current adapter.
 */
package com.calnovo.app.storefront.presentation.view.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TitledRecyclerViewBinding
import com.calnovo.app.base.presentation.adapter.ContentListAdapter
import items.IssueList

/**
 * A titled horizontal list of issues, stories or table-of-contents entries with a "view all"
 * button. The list's code, name and type travel with each click.
 */
abstract class BaseTitledRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnViewAllClickedListener {
        fun onViewAllClicked(code: String, listTitle: String, listType: String, position: Int)
    }

    /**
     * Inflating with attachToParent true adds the layout as this view's child.
     */
    protected val binding = TitledRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var onItemClickListener: ContentListAdapter.OnClickItemListener? = null
    private var onViewAllClickedListener: OnViewAllClickedListener? = null
    private var list: IssueList? = null
    private var viewType = 0

    init {
        orientation = VERTICAL
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.viewAllButton.setOnClickListener {
            // Until updateDataset has run, list is null and the button does nothing.
            val shown = list ?: return@setOnClickListener
            // Null code, name or type go out as empty strings. The stored viewType is passed in
            // the position argument.
            onViewAllClickedListener?.onViewAllClicked(
                shown.code.orEmpty(), shown.name.orEmpty(), shown.type.orEmpty(), viewType
            )
        }
    }

    fun setTitle(title: String?) {
        binding.titleView.text = title
    }

    /**
     * Setting the listener before or after updateDataset both work: a later adapter gets it from
     * the field, and an existing ContentListAdapter gets it here.
     */
    fun setOnItemClickListener(listener: ContentListAdapter.OnClickItemListener?) {
        onItemClickListener = listener
        (binding.recyclerView.adapter as? ContentListAdapter)?.setOnClickItemListener(listener)
    }

    fun setOnViewAllClickedListener(listener: OnViewAllClickedListener?) {
        onViewAllClickedListener = listener
    }

    fun updateDataset(list: IssueList, viewType: Int) {
        this.list = list
        this.viewType = viewType
        // Each call replaces the adapter and copies the items into a new ArrayList, so later
        // changes to list.items do not reach the adapter.
        binding.recyclerView.adapter = ContentListAdapter(
            context, ArrayList(list.items), onItemClickListener, list.code, list.type, list.name
        )
    }
}
