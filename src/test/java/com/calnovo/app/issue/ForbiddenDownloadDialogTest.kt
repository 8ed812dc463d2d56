/*
 * Checks which listener calls ForbiddenDownloadDialogFragment makes for each of its buttons. The
 * negative button reports a cancelled issue and then a close, while the positive button reports
 * only a close. Each show() attaches a fresh instance to a bare FragmentActivity and runs pending
 * transactions, so that its dialog exists before the buttons are read.
 */
package com.calnovo.app.issue

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ForbiddenDownloadDialogTest {

    @Test
    fun `a refused download asks first - cancelling it cancels the issue download, keeping it only closes`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Calls are recorded in order, so the assertion also checks that "cancel" comes before
        // "closed".
        val calls = mutableListOf<String>()
        val listener = object : ForbiddenDownloadDialogFragment.ForbiddenDownloadListener {
            override fun onDialogCancelIssueSuccess() { calls += "cancel" }
            override fun onDialogClosed() { calls += "closed" }
        }

        fun show() = ForbiddenDownloadDialogFragment.newInstance(100, 1101).apply {
            setForbiddenDownloadDialogListener(listener)
            show(activity.supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)
            activity.supportFragmentManager.executePendingTransactions()
        }

        (show().dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs any work the click posted to the main looper, such as dismissal callbacks, before
        // the calls are checked.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("cancel", "closed"), calls)

        // Cleared so that the second dialog's calls are checked on their own.
        calls.clear()
        (show().dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("closed"), calls)
    }
}
