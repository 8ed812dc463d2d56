/*
 * A compound view: a full-width Button with a ProgressBar laid over its end. It implements
 * SyncStateView so that its SyncStateController can switch the text and the spinner. Clicks and
 * resets are passed to the controller rather than changing the view directly.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.calnovo.app.R

/**
 * The sync button: "Sync now" until tapped, then "Syncing" with a spinner until the screen puts it
 * back with [setDefaultState]. Its states are kept by a [SyncStateController].
 */
class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), SyncStateView {

    private val button = Button(context)
    private val progress = ProgressBar(context)
    /**
     * Created after button and progress, since property initializers run in declaration order and
     * the controller is handed this view.
     */
    private val controller = SyncStateController(this)

    init {
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Added after the button, so it is drawn over the button's right end and centred
        // vertically.
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        button.setOnClickListener { controller.onClickSyncButton() }
        // Runs after both children are added, so the first state the controller shows is applied
        // to views that are already in the layout.
        controller.showCurrentState()
    }

    fun setSyncListener(listener: SyncStartListener) {
        // Stored on the controller, which decides when to call the listener.
        controller.listener = listener
    }

    fun setDefaultState() = controller.setDefaultState()

    override fun showDefaultState() {
        button.setText(R.string.sync_now)
        progress.visibility = GONE
    }

    override fun showSyncState() {
        button.setText(R.string.syncing)
        progress.visibility = VISIBLE
    }
}
