package com.calnovo.sdk.texttools.presentation

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.calnovo.sdk.R

/**
 * The reader's text tools: colour theme, font size (text mode only) and screen brightness. Each
 * choice goes to the listener at once; asking for the font size in PDF mode tells the PDF reader.
 */
class TextToolsDialogFragment : DialogFragment() {

    private var listener: TextToolsListener? = null

    fun setTextToolsDialogListener(listener: TextToolsListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val readMode = arguments.getInt(ARG_READ_MODE).getReadMode()
        var fontSize = arguments.getInt(ARG_FONT_SIZE).getReaderFontSize()
        val context = requireContext()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 24, 48, 24)
            addView(LinearLayout(context).apply {
                ReaderTheme.entries.forEach { theme ->
                    addView(Button(context).apply {
                        text = getString(themeNames.getValue(theme))
                        setOnClickListener { listener?.onReaderThemeSelected(theme) }
                    })
                }
            })
            addView(LinearLayout(context).apply {
                addView(TextView(context).apply { setText(R.string.zsdk_text_tools_font_size) })
                listOf(R.string.zsdk_text_tools_font_smaller to -1, R.string.zsdk_text_tools_font_larger to 1)
                    .forEach { (label, step) ->
                        addView(Button(context).apply {
                            setText(label)
                            setOnClickListener {
                                val pdfMode = listener as? TextToolsListener.PdfModeActions
                                if (readMode == ReadMode.PDF && pdfMode != null) {
                                    pdfMode.onTextToolFeatureNotAvailable()
                                } else {
                                    fontSize = ReaderFontSize.entries[(fontSize.ordinal + step).coerceIn(0, ReaderFontSize.entries.lastIndex)]
                                    listener?.onFontSizeSelected(fontSize)
                                }
                            }
                        })
                    }
            })
            addView(TextView(context).apply { setText(R.string.zsdk_text_tools_brightness) })
            addView(SeekBar(context).apply {
                max = 100
                progress = arguments.getInt(ARG_BRIGHTNESS).takeIf { it >= 0 } ?: 50
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        if (fromUser) listener?.onScreenBrightnessChanged(progress)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
                })
            })
        }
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
