/*
 * Extends ViewPager with a runtime switch, on by default and set by setSwipeable, that makes both
 * touch hooks return false so drags no longer change pages.
 */
package com.calnovo.app.library.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

internal class LockableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var isSwipeEnabled: Boolean = true

    /**
     * Returning false here still lets child views receive the touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent) = if (isSwipeEnabled) {
        super.onInterceptTouchEvent(event)
    } else {
        false
    }

    override fun onTouchEvent(event: MotionEvent) = if (isSwipeEnabled) {
        super.onTouchEvent(event)
    } else {
        false
    }

    fun setSwipeable(isSwipeEnabled: Boolean) {
        this.isSwipeEnabled = isSwipeEnabled
    }
}
