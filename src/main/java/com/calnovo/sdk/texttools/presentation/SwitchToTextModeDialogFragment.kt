/*
 * Alert dialog telling the user that a tool needs text mode. Its positive button calls the
 * listener, and its negative button only dismisses. The listener is set directly or, failing that,
 * taken from the host context at attach. The theme is set before showing and kept across
 * recreation by its enum name, so the window background matches the reader.
 */
package com.calnovo.sdk.texttools.presentation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.calnovo.sdk.R

/**
 * Tells that a tool works in text mode only and offers to switch.
 */
class SwitchToTextModeDialogFragment : DialogFragment() {

    interface SwitchToTextModeActionsListener {
        fun onSwitchToTextModeClicked()
    }

    /**
     * Not saved in the state, so after recreation the only listener reached is a host context
     * implementing the interface, picked up in onAttach.
     */
    private var listener: SwitchToTextModeActionsListener? = null
    private var theme = ReaderTheme.LIGHT

    fun setSwitchToTextModeActionsListener(listener: SwitchToTextModeActionsListener) {
        this.listener = listener
    }

    fun setCurrentTheme(theme: ReaderTheme) {
        this.theme = theme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null) listener = context as? SwitchToTextModeActionsListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Names come only from onSaveInstanceState below; valueOf throws IllegalArgumentException
        // for a name that is not a ReaderTheme entry.
        savedInstanceState?.getString(KEY_THEME)?.let { theme = ReaderTheme.valueOf(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_THEME, theme.name)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.zsdk_text_mode_only)
            .setPositiveButton(R.string.zsdk_bottom_bar_switch_to_text) { _, _ -> listener?.onSwitchToTextModeClicked() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .apply { window?.setBackgroundDrawableResource(theme.readerBackground()) }

    companion object {
        const val TAG = "SwitchToTextModeDialogFragment"
        private const val KEY_THEME = "theme"

        fun newInstance() = SwitchToTextModeDialogFragment()
    }
}
