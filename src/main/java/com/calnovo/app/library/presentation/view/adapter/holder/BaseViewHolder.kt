/*
 * Shared open RecyclerView.ViewHolder base that the library adapter holders extend.
 */
package com.calnovo.app.library.presentation.view.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
