/*
 * Builds the text tools dialog in code from its arguments: one button per theme, smaller and
 * larger font buttons, an optional listen button and a brightness bar. Clicks go to the injected
 * presenter along with the read mode and the current size. The presenter calls back into the
 * notify methods, which forward to the listener the host set. fontSize is the one piece of state:
 * it is seeded from the arguments in onCreateDialog and replaced by each size the presenter picks,
 * so repeated clicks step on from the last result.
 */
package com.calnovo.sdk.texttools.presentation

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calnovo.sdk.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The reader's text tools: colour theme, font size (text mode only) and screen brightness. Clicks
 * go to the presenter; each choice it makes goes to the listener at once.
 */
@AndroidEntryPoint
class TextToolsDialogFragment : Hilt_TextToolsDialogFragment(), TextToolsContract.View {

    /**
     * Set at attach by the Hilt base, which runs before onCreateDialog wires any click to it.
     */
    lateinit var presenter: TextToolsContract.ViewActions

    /**
     * Not kept across recreation; with no listener, every notify method does nothing.
     */
    private var listener: TextToolsListener? = null

    fun setTextToolsDialogListener(listener: TextToolsListener) {
        this.listener = listener
    }

    /**
     * Example: the arguments say NORMAL; a larger click sends NORMAL, the presenter picks LARGE,
     * notifyFontSizeSelected stores it, and the next larger click sends LARGE.
     */
    private var fontSize = ReaderFontSize.NORMAL

    override fun notifyThemeSelected(theme: ReaderTheme) {
        listener?.onReaderThemeSelected(theme)
    }

    override fun notifyFontSizeSelected(fontSize: ReaderFontSize) {
        this.fontSize = fontSize
        listener?.onFontSizeSelected(fontSize)
    }

    override fun notifyBrightnessChanged(brightness: Int) {
        listener?.onScreenBrightnessChanged(brightness)
    }

    /**
     * Only a listener that also implements PdfModeActions hears of this; other listeners get
     * nothing.
     */
    override fun notifyFeatureNotAvailable() {
        (listener as? TextToolsListener.PdfModeActions)?.onTextToolFeatureNotAvailable()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        // getReadMode uses first, so a stored int that matches no mode throws
        // NoSuchElementException, unlike the size and theme lookups, which fall back.
        val readMode = arguments.getInt(ARG_READ_MODE).getReadMode()
        // Overwrites any size picked earlier, so a recreated dialog starts again from the argument
        // size.
        fontSize = arguments.getInt(ARG_FONT_SIZE).getReaderFontSize()
        val context = requireContext()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 24, 48, 24)
            addView(LinearLayout(context).apply {
                ReaderTheme.entries.forEach { theme ->
                    addView(Button(context).apply {
                        // themeNames maps all four ReaderTheme entries, so getValue finds a label
                        // for each button.
                        text = getString(themeNames.getValue(theme))
                        setOnClickListener { presenter.onThemeClicked(theme) }
                    })
                }
            })
            addView(LinearLayout(context).apply {
                addView(TextView(context).apply { setText(R.string.zsdk_text_tools_font_size) })
                listOf(R.string.zsdk_text_tools_font_smaller to -1, R.string.zsdk_text_tools_font_larger to 1)
                    .forEach { (label, step) ->
                        addView(Button(context).apply {
                            setText(label)
                            // fontSize is read when the click happens, not when the button is
                            // built, so it reflects the latest pick.
                            setOnClickListener { presenter.onFontSizeClicked(fontSize, step, readMode) }
                        })
                    }
            })
            // Even when shown, the listen button reaches only a listener that implements
            // TextModeActions.
            if (arguments.getBoolean(ARG_SHOW_TTS)) {
                addView(Button(context).apply {
                    setText(R.string.zsdk_text_tools_listen)
                    setOnClickListener { (listener as? TextToolsListener.TextModeActions)?.onTextToSpeechClicked() }
                })
            }
            addView(TextView(context).apply { setText(R.string.zsdk_text_tools_brightness) })
            addView(SeekBar(context).apply {
                max = 100
                // A negative argument, such as -1 for following the system, starts the bar at 50;
                // 0 to 100 is used as given.
                progress = arguments.getInt(ARG_BRIGHTNESS).takeIf { it >= 0 } ?: 50
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Only user drags reach the presenter, so the initial progress set in code
                        // sends nothing.
                        if (fromUser) presenter.onBrightnessChanged(progress)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
                })
            })
        }
        // The theme only colours the window background; no theme button is marked as selected.
        val theme = arguments.getInt(ARG_THEME).getReaderTheme()
        return AlertDialog.Builder(context)
            .setTitle(R.string.zsdk_bottom_bar_text_tools)
            .setView(content)
            .create()
            .apply { window?.setBackgroundDrawableResource(theme.readerBackground()) }
    }

    companion object {
        const val TAG = "TextToolsDialogFragment"
        private const val ARG_THEME = "THEME"
        private const val ARG_FONT_SIZE = "FONT_SIZE"
        private const val ARG_READ_MODE = "READ_MODE"
        private const val ARG_BRIGHTNESS = "BRIGHTNESS"
        private const val ARG_SHOW_TTS = "SHOW_TTS"

        private val themeNames = mapOf(
            ReaderTheme.LIGHT to R.string.zsdk_text_tools_theme_light,
            ReaderTheme.SEPIA to R.string.zsdk_text_tools_theme_sepia,
            ReaderTheme.GREY to R.string.zsdk_text_tools_theme_grey,
            ReaderTheme.DARK to R.string.zsdk_text_tools_theme_dark
        )

        /** [brightness] is 0 to 100, or -1 to follow the system. */
        fun newInstance(
            theme: ReaderTheme,
            fontSize: ReaderFontSize,
            readMode: ReadMode,
            brightness: Int,
            showTTS: Boolean
        ) = TextToolsDialogFragment().apply {
            // Enums are stored by their value ints, so everything survives recreation in the
            // arguments bundle and is read back through the lookups above.
            arguments = Bundle().apply {
                putInt(ARG_THEME, theme.value)
                putInt(ARG_FONT_SIZE, fontSize.value)
                putInt(ARG_READ_MODE, readMode.value)
                putInt(ARG_BRIGHTNESS, brightness)
                putBoolean(ARG_SHOW_TTS, showTTS)
            }
        }
    }
}
