/*
 * Drives the SDK's article reader and its speech player under Robolectric against the stub
 * backend. Articles are opened through the same SDK call the app uses, and the tests check page
 * HTML, dialogs, menus, notifications and started intents. Before each test the SDK is initialized
 * with callbacks that record paywall clicks in unlocked and saved articles in saved, so tests
 * assert on those collections. Asynchronous work is awaited by waitFor, which idles the main
 * looper and polls; dialogs and web views are found by walking the view tree.
 */
package com.calnovo.sdk.article

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import app.reader.api.CalnovoSdkImpl
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.R
import com.calnovo.sdk.article.domain.SavedArticleListener
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity
import com.calnovo.sdk.article.presentation.viewmodel.UnlockArticleCardViewModel
import com.calnovo.sdk.base.data.api.zenithHost
import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.story.presentation.StoryViewFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity
import com.calnovo.services.StubBackend
import kotlinx.coroutines.runBlocking
import logging.ReaderLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech

/** The article reader and its player, opened as the app opens them, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class ArticleReaderTest {
    private companion object {
        /**
         * Robolectric system property; while it is true, the shadow speech engine's synthesis to
         * file doesn't write the file, so the WAV that silentWav prepares stays in place.
         */
        const val NO_TTS_FILE = "robolectric.enableShadowTtsSynthesisToFileWriteToFileSuppression"
    }

    /**
     * Runs after every test so the suppression set in the listening test doesn't reach tests that
     * run later in the same JVM.
     */
    @org.junit.After
    fun writeTtsFiles() {
        System.clearProperty(NO_TTS_FILE)
    }

    @get:Rule
    val backend = StubBackend()

    private val app: Application get() = backend.app
    /**
     * Previews handed to the paywall action by the unlock card; the locked-article test expects
     * article id 501 here.
     */
    private val unlocked = mutableListOf<ArticleInformation.Preview>()
    /**
     * Unique article ids held for the saved-article listener: createSavedArticle adds,
     * deleteSavedArticle removes and isSaved reads this set, so the toolbar's save state follows
     * it.
     */
    private val saved = mutableSetOf<String>()

    @Before
    fun reader() {
        // Runs before every test with TTS enabled, so the listen option and the player are
        // reachable; manageLogoutUser answers false.
        CalnovoPro.initialize(
            app,
            CalnovoApiConfiguration("client", "secret", StubBackend.NEWSSTAND_US, 1, StubBackend.PROJECT, app.zenithHost()),
            CalnovoConfiguration.Builder(app)
                .enableTTS(true)
                .enablePaywallConversionButtonAction { _, article -> unlocked += article }
                .setSavedArticleListener(object : SavedArticleListener {
                    override suspend fun createSavedArticle(uniqueArticleId: String) { saved += uniqueArticleId }
                    override suspend fun deleteSavedArticle(uniqueArticleId: String) { saved -= uniqueArticleId }
                    override suspend fun isSaved(uniqueArticleId: String) = uniqueArticleId in saved
                    override fun manageLogoutUser() = false
                })
                .build(),
            ReaderLogger(),
        )
        // Uses the same US newsstand id the API configuration above was given.
        CalnovoSdkImpl().setCydenexId(StubBackend.NEWSSTAND_US)
    }

    @Test
    fun `an article opens with its text, the next one follows a swipe, and the text tools resize it`() =
        open(IssueArticleId(1150, 504), IssueArticleId(2101, 601)) { activity ->
            waitFor { pageText(activity).any { "The year in photos" in it } }
            // Setting the pager's current item to 1 stands in for a swipe to the second article.
            activity.requireViewById<ViewPager>(R.id.viewpager_html_reader).currentItem = 1
            waitFor { pageText(activity).any { "Life in the deep sea" in it } }

            activity.requireViewById<View>(R.id.reader_bottom_bar_text_tools).performClick()
            // dialogButton idles the looper first, so the text tools dialog opened by the click
            // above exists when it is searched.
            dialogButton(activity.getString(R.string.zsdk_text_tools_font_larger)).performClick()
            // Waits until a page holding the second article's text has been loaded again with the
            // larger font size in its HTML.
            waitFor { pageText(activity).any { "font-size:1.0em" in it && "Life in the deep sea" in it } }
        }

    @Test
    fun `a signed-in reader saves the article from the toolbar and the save action turns into remove`() {
        // The SDK is signed in with the stub user's id before the reader opens.
        CalnovoSdkImpl().signIn(backend.signIn())
        open(IssueArticleId(1150, 504)) { activity ->
            val save = { activity.requireViewById<Toolbar>(R.id.html_reader_toolbar).menu.findItem(R.id.item_menu_save_article) }
            // The lambda looks the item up each time it runs, so the checks below always read the
            // toolbar's current menu; the item becomes visible once the article has loaded.
            waitFor { save()?.isVisible == true }
            shadowOf(activity).clickMenuItem(R.id.item_menu_save_article)
            // The item's title switches to the delete label once the listener has recorded the
            // article.
            waitFor { save().title == activity.getString(R.string.zsdk_a11y_deletearticle_button) }
            // The listener received the article's unique id, the same id the saved-articles
            // repository test uses.
            assertEquals(setOf("globe-review-photos"), saved)
        }
    }

    @Test
    fun `a locked article shows its preview with the unlock card, whose button goes to the app's paywall action`() =
        open(IssueArticleId(1101, 501)) { activity ->
            waitFor { pageText(activity).any { "The count went on into the night." in it } }
            // The view model is scoped to the activity, so this provider returns the same instance
            // the reader's unlock card uses.
            val card = ViewModelProvider(activity)[UnlockArticleCardViewModel::class.java]
            assertEquals("A close vote", card.preViewArticle?.title)
            // Clicking hands the card's preview to the paywall action set in reader(), which
            // appends it to unlocked.
            card.click(activity)
            assertEquals(listOf(501), unlocked.map { it.id })
        }

    @Test
    fun `a word selected in the article is defined from the encyclopedia in the article's language`() {
        // Port 0 lets the system pick a free port. The server answers summary requests with 200
        // and a JSON title and extract for Photograph, and with 404 and an empty object for any
        // other title.
        val wiki = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/api/rest_v1/page/summary/") { exchange ->
                val title = exchange.requestURI.path.substringAfterLast('/')
                val body = if (title == "Photograph") "{\"title\":\"Photograph\",\"extract\":\"An image made by light.\"}" else "{}"
                // body.length counts characters, which equals the byte count here because both
                // bodies are ASCII.
                exchange.sendResponseHeaders(if (title == "Photograph") 200 else 404, body.length.toLong())
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
            start()
        }
        // The wiki host property points at the local server before the reader opens.
        System.setProperty("wiki_host", "http://localhost:${wiki.address.port}/")
        try {
            open(IssueArticleId(1150, 504)) { activity ->
                waitFor { pageText(activity).any { "The year in photos" in it } }
                val page = activity.supportFragmentManager.fragments.filterIsInstance<StoryViewFragment>().first()
                // wikiText is called directly with a word in place of a real selection; the
                // definition shows in the latest dialog.
                page.webViewPresenter.wikiText("Photograph")
                waitFor { dialogTexts().contains("An image made by light.") }
                page.webViewPresenter.wikiText("Nowhere")
                // The 404 answer leads to the no-results text formatted with the word.
                waitFor { dialogTexts().contains(activity.getString(R.string.zsdk_wiki_no_results, "Nowhere")) }
            }
        } finally {
            // Runs even when an assertion fails, so later tests see no host property and the port
            // is released; stop(0) doesn't wait for open exchanges.
            System.clearProperty("wiki_host")
            wiki.stop(0)
        }
    }

    @Test
    fun `a word selected in the article goes to the device's translator from the selection's menu`() {
        // An activity that exists only in Robolectric's package manager; registering it for
        // ACTION_TRANSLATE lets the translate intent resolve.
        val translator = ComponentName("org.example.translator", "org.example.translator.TranslateActivity")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(translator)
            addIntentFilterForActivity(translator, IntentFilter(Intent.ACTION_TRANSLATE))
        }
        open(IssueArticleId(1150, 504)) { activity ->
            waitFor { pageText(activity).any { "The year in photos" in it } }
            // The web view showing the article, picked by the HTML last loaded into it.
            val page = webViews(activity.window.decorView).first { "The year in photos" in shadowOf(it).lastLoadDataWithBaseURL.data }
            // The page answers the selection as a JSON string: a line break and quotes come escaped.
            for (selected in listOf("\"Photograph\"", "\"A \\\"photo\\\"\\nessay\"")) {
                // A floating action mode with an empty callback; the translate item is then looked
                // up in this mode's menu by id, so it must come from the reader's web view.
                val selection = page.startActionMode(object : ActionMode.Callback2() {
                    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true
                    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
                    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
                    override fun onDestroyActionMode(mode: ActionMode) = Unit
                }, ActionMode.TYPE_FLOATING)!!
                // The translate action asks the page for the selection through JavaScript; the
                // next line answers that evaluation with a JSON string, as the page would.
                selection.menu.performIdentifierAction(R.id.zsdk_text_action_translate, 0)
                shadowOf(page).lastEvaluatedJavascriptCallback.onReceiveValue(selected)
            }
        }
        // The latest start comes first.
        assertEquals("A \"photo\"\nessay", shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
        // The earlier selection's intent carries the translate action and the plain word.
        val translate = shadowOf(app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_TRANSLATE, "Photograph"), listOf(translate.action, translate.getStringExtra(Intent.EXTRA_TEXT)))
    }

    /**
     * Texts of every TextView in the most recent dialog, found by walking its window's view tree.
     */
    private fun dialogTexts() = views(ShadowDialog.getLatestDialog().window!!.decorView)
        .filterIsInstance<android.widget.TextView>().map { it.text.toString() }

    @Test
    fun `listening opens the player from the text tools, records the article's speech, plays, pauses and seeks`() {
        open(IssueArticleId(1150, 504)) { activity ->
            waitFor { pageText(activity).any { "The year in photos" in it } }
            activity.requireViewById<View>(R.id.reader_bottom_bar_text_tools).performClick()
            // Listen starts the player activity; its intent is read after the reader's scenario
            // has closed.
            dialogButton(activity.getString(R.string.zsdk_text_tools_listen)).performClick()
        }
        val player = shadowOf(app).nextStartedActivity
        // The started intent targets the player and is launched exactly as it was started.
        assertEquals(ArticlePlayerActivity::class.java.name, player.component?.className)
        ActivityScenario.launch<ArticlePlayerActivity>(player).use { scenario ->
            scenario.onActivity { activity ->
                val title = activity.requireViewById<android.widget.TextView>(com.calnovo.sdk.R.id.tts_story_title)
                assertEquals("The year in photos", title.text.toString())
                // The device's speech engine starts and records each part.
                waitFor { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
                val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
                // Reports a successful synthesis to file before the engine is initialized.
                engine.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
                // The engine's recording stands as two minutes of silence, which the player plays.
                System.setProperty(NO_TTS_FILE, "true")
                // The first part's recording is expected at tts/speech_0.wav in the cache
                // directory; two minutes leave room for the 15 s seek.
                silentWav(java.io.File(app.cacheDir, "tts/speech_0.wav").apply { parentFile!!.mkdirs() })
                // Initializing the engine afterwards lets the player prepare speech; loading ends
                // once the recording is ready.
                engine.onInitListener.onInit(TextToSpeech.SUCCESS)
                waitFor { activity.requireViewById<View>(R.id.tts_loading).visibility == View.GONE }
                // The text sent to the engine starts with the article's title.
                assertTrue(engine.lastSynthesizeToFileText.startsWith("The year in photos"))
                assertEquals(View.GONE, activity.requireViewById<View>(R.id.tts_message).visibility)
                // It plays, with its notification, and pauses.
                val playPause = activity.requireViewById<View>(R.id.tts_play_pause)
                // The button's description becomes the pause label once playback is running.
                waitFor { playPause.contentDescription == activity.getString(R.string.zsdk_tts_pause) }
                // Exactly one notification is posted while playing, titled with the article.
                val shown = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
                assertEquals("The year in photos", shown.extras.getString(android.app.Notification.EXTRA_TITLE))
                playPause.performClick()
                waitFor { playPause.contentDescription == activity.getString(R.string.zsdk_tts_play) }
                // The notification's fast forward seeks 15 s on; "next" (one part, so no skip) shows the position.
                val next = activity.requireViewById<View>(R.id.tts_next)
                val progress = activity.requireViewById<android.widget.TextView>(R.id.tts_progress)
                // Clicks next, then reads the first space-separated word of the progress text as
                // minutes and seconds; for example, 0:15 gives 15 and 1:05 gives 65.
                val seconds = { next.performClick(); progress.text.split(" ")[0].split(":").let { (m, s) -> m.toInt() * 60 + s.toInt() } }
                val before = seconds()
                // Sends the notification action's pending intent, as a tap would.
                shown.actions.single { it.title == "Fast forward" }.actionIntent.send()
                // Polls until the position is exactly 15 s past the one read before.
                waitFor { seconds() == before + 15 }
            }
        }
    }

    @Test
    fun `an article whose text was never loaded shows the player's error`() {
        // The calling intent is built directly, without opening the reader first, so no text for
        // article 601 of issue 2101 has been loaded.
        val intent = ArticlePlayerActivity.getCallingIntent(app, StoryType.ARTICLE, 200, 2101, 601, "Horizons", "September", "Life in the deep sea", "")
        ActivityScenario.launch<ArticlePlayerActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val message = activity.requireViewById<android.widget.TextView>(R.id.tts_message)
                // Waits for the error message to become visible, then checks its text.
                waitFor { message.visibility == View.VISIBLE }
                assertEquals(activity.getString(R.string.zsdk_tts_error), message.text.toString())
            }
        }
    }

    /** Two minutes of 8 kHz 16-bit mono silence as a WAV file. */
    private fun silentWav(file: java.io.File) {
        // 8000 samples per second, 2 bytes each, for 120 seconds: 8000 × 2 × 120 = 1,920,000 data
        // bytes.
        val data = 1_920_000
        // The 44-byte little-endian header holds the RIFF size (36 plus the data size) and a
        // 16-byte fmt chunk. The fmt chunk gives PCM format 1, one channel, 8000 Hz, 16000 bytes
        // per second, 2-byte blocks and 16 bits per sample; the data chunk size follows.
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
        // The header is followed by zero bytes, which are silence in 16-bit PCM.
        file.writeBytes(header.array() + ByteArray(data))
    }

    /**
     * Opens the articles through the SDK, launches the activity from the intent that call started
     * and runs block on it; the scenario is closed when block returns.
     */
    private fun open(vararg articles: IssueArticleId, block: (ArticleReaderActivity) -> Unit) {
        // As the explore feed, saved articles and search open them (CalnovoSdkInteractor.openArticles).
        runBlocking { CalnovoSdkImpl().openArticles(articles.toList(), 0, "explore", "", null) }
        // nextStartedActivity takes the intent the SDK call started, so the reader gets that
        // intent's extras.
        ActivityScenario.launch<ArticleReaderActivity>(shadowOf(app).nextStartedActivity).use { it.onActivity(block) }
    }

    /**
     * HTML last loaded into each web view of the activity, skipping web views that have loaded
     * none.
     */
    private fun pageText(activity: ArticleReaderActivity): List<String> =
        webViews(activity.window.decorView).mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data }

    /**
     * Depth-first collection of web views, including the view itself when it is one.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialogButton(text: String): Button {
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the latest dialog isn't an AppCompat AlertDialog; first returns the
        // first button whose text equals the label and throws if none does.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return views(dialog.window!!.decorView).filterIsInstance<Button>().first { it.text == text }
    }

    /**
     * Every view in the tree: the root first, then each child's subtree in order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Polls up to 500 times, idling the main looper before each check so posted work runs and
     * sleeping 10 ms between checks. Background work therefore gets at least about 5 s before the
     * test fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }
}
