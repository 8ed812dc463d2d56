package com.calnovo.sdk.reader.presentation

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.TextToolsListener
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the reader screens (PDF and text). Phones read in portrait unless a screen allows
 * rotating; the PDF reader counts reading time while it is in front.
 */
abstract class BaseReaderActivity : AppCompatActivity(), TextToolsListener {

    lateinit var eventManager: EventManager

    lateinit var readerAnalytics: ReaderAnalytics

    lateinit var userRepository: UserRepository

    /** The issue the screen was opened with ("ISSUE_INFORMATION"). */
    protected val issueInformation: IssueInformation by lazy {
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
        val isTablet = resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP
        if (!isTablet) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        (this as? TextToolsListener.PdfModeActions)?.readerTimerManager?.resume()
    }

    override fun onPause() {
        (this as? TextToolsListener.PdfModeActions)?.readerTimerManager?.pause()
        super.onPause()
    }

    override fun onReaderThemeSelected(theme: ReaderTheme) {
        userRepository.readerTheme = theme.value
    }

    private companion object {
        const val EXTRA_ISSUE_INFORMATION = "ISSUE_INFORMATION"
        const val TABLET_MIN_WIDTH_DP = 600
    }
}
