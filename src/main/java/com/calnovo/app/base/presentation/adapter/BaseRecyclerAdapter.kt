package com.calnovo.app.base.presentation.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** Base of the list adapters that keep their own data; each tells the context it binds in. */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    abstract val context: Context
}
