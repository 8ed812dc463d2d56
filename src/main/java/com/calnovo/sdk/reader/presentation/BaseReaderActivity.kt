/*
 * Shared base of the reader activities. In onCreate it locks phones to portrait. It pauses and
 * resumes the PDF reading timer around the activity's own pause and resume, for any subclass that
 * exposes one through PdfModeActions. Theme, font size and brightness chosen in
 * TextToolsDialogFragment come back through the TextToolsListener callbacks and are written to
 * userRepository. Brightness is also applied to the window at once. The lateinit fields are filled
 * from outside through BaseReaderActivity_MembersInjector.
 */
package com.calnovo.sdk.reader.presentation

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.TextToolsDialogFragment
import com.calnovo.sdk.texttools.presentation.getReaderFontSize
import com.calnovo.sdk.texttools.presentation.getReaderTheme
import com.calnovo.sdk.texttools.presentation.TextToolsListener
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the reader screens (PDF and text). Phones read in portrait unless a screen allows
 * rotating; the PDF reader counts reading time while it is in front.
 */
abstract class BaseReaderActivity : AppCompatActivity(), TextToolsListener {

    /**
     * Like the two fields below, this is set by the members injector; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventManager: EventManager

    lateinit var readerAnalytics: ReaderAnalytics

    lateinit var userRepository: UserRepository

    /** The issue the screen was opened with ("ISSUE_INFORMATION"). */
    protected val issueInformation: IssueInformation by lazy {
        // The lazy cast runs on first access and throws if the extra is missing or of another
        // type.
        @Suppress("DEPRECATION")
        intent.getSerializableExtra(EXTRA_ISSUE_INFORMATION) as IssueInformation
    }

    /** Work that lives as long as the screen. */
    protected val readerScope: CoroutineScope get() = lifecycleScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockOrientationOnPhone()
    }

    open fun lockOrientationOnPhone() {
        // smallestScreenWidthDp does not change with rotation, so a device is judged the same in
        // both orientations.
        val isTablet = resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP
        if (!isTablet) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        (this as? TextToolsListener.PdfModeActions)?.readerTimerManager?.resume()
    }

    override fun onPause() {
        (this as? TextToolsListener.PdfModeActions)?.readerTimerManager?.pause()
        // The timer is paused before super.onPause, so it stops counting before the activity
        // leaves the front.
        super.onPause()
    }

    protected var readerFontSize: ReaderFontSize = ReaderFontSize.NORMAL

    fun getCurrentReaderTheme(): ReaderTheme = userRepository.readerTheme.getReaderTheme()

    fun getCurrentBrightness(): Int = userRepository.readerScreenBrightness

    /** Applies the stored text tools: the font size for the text and the screen's brightness. */
    open fun loadTextToolsPreferences(fontSize: ReaderFontSize, theme: ReaderTheme, brightness: Int) {
        readerFontSize = fontSize
        applyBrightness(brightness)
    }

    /** The text tools of the PDF reader. */
    fun showTextToolsDialog(theme: ReaderTheme) {
        // Rereads the stored size, so the dialog opens on the last saved value and not on the
        // field's default.
        readerFontSize = userRepository.readerFontSize.getReaderFontSize()
        // The PDF reader's dialog hides text to speech; the dialog reports back to this activity
        // as its listener.
        TextToolsDialogFragment.newInstance(theme, readerFontSize, ReadMode.PDF, getCurrentBrightness(), showTTS = false)
            .apply { setTextToolsDialogListener(this@BaseReaderActivity) }
            .show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }

    override fun onReaderThemeSelected(theme: ReaderTheme) {
        // Here the theme is only stored; BaseHtmlReaderActivity overrides this to restyle its open
        // pages as well.
        userRepository.readerTheme = theme.value
    }

    override fun onFontSizeSelected(fontSize: ReaderFontSize) {
        userRepository.readerFontSize = fontSize.value
        readerFontSize = fontSize
    }

    override fun onScreenBrightnessChanged(brightness: Int) {
        userRepository.readerScreenBrightness = brightness
        applyBrightness(brightness)
    }

    private fun applyBrightness(brightness: Int) {
        // The attributes are assigned back to the window, because only assigning them makes the
        // window apply the change.
        window.attributes = window.attributes.apply {
            // Brightness is a percentage: 40 becomes 0.4f. Any negative value becomes -1f, which
            // WindowManager.LayoutParams treats as "use the system brightness".
            screenBrightness = if (brightness < 0) BRIGHTNESS_SYSTEM else brightness / 100f
        }
    }

    private companion object {
        const val EXTRA_ISSUE_INFORMATION = "ISSUE_INFORMATION"
        /**
         * Smallest screen width in dp from which a device counts as a tablet and keeps free
         * rotation.
         */
        const val TABLET_MIN_WIDTH_DP = 600
        const val BRIGHTNESS_SYSTEM = -1f
    }
}
