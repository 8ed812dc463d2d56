package com.calnovo.app.issue.main.presentation.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid layout manager without predictive item animations, which trip over wholesale data changes. */
class NpaGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun supportsPredictiveItemAnimations() = false
}
