/*
 * Installs a click listener that drops clicks arriving within debounceTime milliseconds of the
 * last accepted click.
 */
package com.calnovo.app.base.presentation.extension

import android.os.SystemClock
import android.view.View

fun View.setClickListenerWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {

        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            // Only accepted clicks reset the timestamp.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}
