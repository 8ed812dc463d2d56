package com.calnovo.app.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.resources.ViewIds
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.auth.R
import com.calnovo.auth.zenith.presentation.activity.ZenithAuthActivity
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.NewsstandsRepositoryImpl
import com.calnovo.services.StubBackend
import com.calnovo.services.service.NewsstandsServiceImpl
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Starts the app's screens as Android does and goes through them by the texts they show, as a user
 * would: Compose nodes of every window (screens, dialogs, menus) and plain views.
 */
class Screens(private val backend: StubBackend) {
    val app: Context get() = ApplicationProvider.getApplicationContext()
    private val open = mutableListOf<ActivityController<out Activity>>()

    /** The device's newsstand (United States), as the first start chooses it. */
    fun chooseNewsstand() {
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putInt("cydenex_id", StubBackend.NEWSSTAND_US).commit()
        val database = Room.databaseBuilder(app, AppDatabase::class.java, "calnovo_app.db").build()
        runBlocking {
            val newsstands = NewsstandsRepositoryImpl(database, NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1))
            newsstands.saveAccount(newsstands.findAccountByCountry("US"))
        }
        database.close()
    }

    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { open += it }.setup().get().also { settle(10) }
    }

    fun accountTab() = open(HomeActivity.getCallingIntent(app, ViewIds.menu_account))

    /** Signs in with the demo account on the app's login form. */
    fun signIn() {
        val login = open(ZenithAuthActivity.newLoginIntent(app, "test", StubBackend.DEMO_EMAIL))
        shows(app.getString(R.string.sign_in_button))
        // Typed again while the form, as it loads, still clears it.
        repeat(5) {
            val password = nodes().filter { SemanticsActions.SetText in it.config }[1]
            if (password.config.getOrNull(SemanticsProperties.EditableText)?.text != StubBackend.DEMO_PASSWORD) {
                password.config[SemanticsActions.SetText].action!!(AnnotatedString(StubBackend.DEMO_PASSWORD))
            }
            settle(10)
        }
        tap(app.getString(R.string.sign_in_button))
        check(settle { login.isFinishing }) { "not signed in: ${texts()} ${WindowManagerGlobal.getInstance().viewRootNames.toList()}" }
        close(login)
    }

    /** Lets the backend's answers reach the main thread until [done] holds. */
    fun settle(times: Int = 150, done: () -> Boolean = { false }): Boolean {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun shows(text: String) = check(settle { text in texts() }) { "'$text' not in ${texts()}" }

    /** Taps the control that shows [text]. */
    fun tap(text: String) {
        shows(text)
        click(nodes().first { SemanticsActions.OnClick in it.config && text in texts(it) })
    }

    /** Taps the control that [description] describes (an icon). */
    fun tapDescribed(description: String) {
        check(settle { nodes().any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }) { "no '$description'" }
        click(nodes().first { SemanticsActions.OnClick in it.config && description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
    }

    /** Flips the [index]th switch. */
    fun toggle(index: Int = 0) = click(switches()[index])

    fun isOn(index: Int = 0) = switches()[index].config[SemanticsProperties.ToggleableState] == ToggleableState.On

    /** The screen that [screen] starts next. */
    fun next(screen: Activity): Intent {
        var next: Intent? = null
        check(settle { next = shadowOf(screen).nextStartedActivity; next != null }) { "nothing started from $screen" }
        return next!!
    }

    /** Taps [text] on [screen], closes it and opens the screen it started. */
    fun follow(screen: Activity, text: String): Activity {
        tap(text)
        return next(screen).also { close(screen) }.let(::open)
    }

    fun close(screen: Activity) {
        open.removeAll { it.get() === screen && run { it.pause().stop().destroy(); true } }
    }

    /**
     * Ends the screens and runs what they left queued on the main thread: a dispatch of Compose's main
     * dispatcher dropped at the test's end would stall recomposition in the next test of this JVM.
     */
    fun closeAll() {
        open.toList().forEach { close(it.get()) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The first view of [type] on [screen]. */
    fun <T : View> find(screen: Activity, type: Class<T>): T = views(screen.window.decorView).filterIsInstance(type).first()

    /** Every text the windows show, Compose and views (snackbars included). */
    fun texts(): List<String> = nodes().flatMap { texts(it) } + windows().flatMap { views(it) }.filterIsInstance<TextView>().map { it.text.toString() }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
        settle(10)
    }

    private fun switches() = nodes().filter { SemanticsProperties.ToggleableState in it.config }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun windows() = WindowManagerGlobal.getInstance().viewRootNames.map { WindowManagerGlobal.getInstance().getRootView(it) }

    private fun nodes(): List<SemanticsNode> =
        windows().flatMap { views(it) }.filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
