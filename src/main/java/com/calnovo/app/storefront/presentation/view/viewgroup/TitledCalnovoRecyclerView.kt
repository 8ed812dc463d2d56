package com.calnovo.app.storefront.presentation.view.viewgroup

import android.content.Context
import android.util.AttributeSet

/** The titled list as the storefront rows and the issue page use it. */
class TitledCalnovoRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseTitledRecyclerView(context, attrs)
