package com.calnovo.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Drives a Compose screen of the app as a user would: reads its texts, types into fields, taps. */
class AuthScreen<T : Activity>(type: Class<T>, intent: Intent) {
    init { ShadowDialog.reset() } // the dialogs of earlier screens

    private val controller = Robolectric.buildActivity(type, intent).setup()
    val activity: T = controller.get()

    init { settle() }

    /** Every text the activity and its dialogs show. */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** Types into the [index]th text field of the screen. */
    fun type(index: Int, text: String) {
        val field = nodes().filter { SemanticsActions.SetText in it.config }[index]
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    /** Taps the control that shows [text], or whose icon says it is [text]. */
    fun tap(text: String) {
        val node = nodes().first { node ->
            SemanticsActions.OnClick in node.config &&
                (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                    text in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
        }
        node.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /** Hands the screen the single-top intent it started for itself, as Android does for the activity on top. */
    fun followSingleTop() {
        val next = shadowOf(activity).nextStartedActivity
        check(next.component?.className == activity.javaClass.name && next.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) { "started $next" }
        controller.newIntent(next)
        settle()
    }

    /** Lets the backend's answers come back to the main thread until [done] holds. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun settle(done: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Robolectric draws no frames: the Compose content is laid out here as a frame would.
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun nodes(): List<SemanticsNode> =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { roots(it) }
            .flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
