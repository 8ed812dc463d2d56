/*
 * Holds an item view for RecyclerView and adds no behavior or fields.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
