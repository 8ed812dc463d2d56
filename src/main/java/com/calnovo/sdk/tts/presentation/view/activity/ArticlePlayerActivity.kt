/*
 * Shows the player screen for one story and hands every button press to the injected presenter.
 * The presenter answers through the View methods: it attaches the player and shows loading,
 * errors, speed and progress. onCreate reads the story from the extras that getCallingIntent puts,
 * then calls initializePresenter, loadStory and resetSpeed in that order. The play/pause icon
 * follows the player through a listener added in setPlayer and removed in onDestroy. Errors and
 * the zero-volume warning share one message view, so whichever is shown last stays.
 */
package com.calnovo.sdk.tts.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract
import com.google.android.exoplayer2.Player
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** Reads a story aloud: play/pause, the previous and next part, replay and the speed. */
class ArticlePlayerActivity : Hilt_ArticlePlayerActivity(), ArticlePlayerContract.View {

    /**
     * Filled in by Hilt through the generated base during super.onCreate, so it is ready for every
     * presenter call that follows in onCreate.
     */
    @Inject
    lateinit var presenter: ArticlePlayerContract.ViewActions

    private lateinit var playPause: ImageButton
    private lateinit var speed: Button
    private lateinit var progress: TextView
    private lateinit var loading: ProgressBar
    private lateinit var message: TextView
    /**
     * Null until the presenter calls setPlayer; kept so onDestroy can remove the listener.
     */
    private var player: Player? = null

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Icon and content description change together, so a screen reader names the same
            // action the icon shows.
            playPause.setImageResource(if (isPlaying) R.drawable.ic_tts_pause else R.drawable.ic_tts_play)
            playPause.contentDescription = getString(if (isPlaying) R.string.zsdk_tts_pause else R.string.zsdk_tts_play)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zsdk_activity_article_player)
        playPause = findViewById(R.id.tts_play_pause)
        speed = findViewById(R.id.tts_speed)
        progress = findViewById(R.id.tts_progress)
        loading = findViewById(R.id.tts_loading)
        message = findViewById(R.id.tts_message)
        // Throws when the activity is started without extras; getCallingIntent always puts them.
        val extras = requireNotNull(intent.extras)
        findViewById<TextView>(R.id.tts_story_title).text = extras.getString(EXTRA_STORY_TITLE)
        // A name missing from the extras is dropped before joining, e.g. only an issue name gives
        // just that name; an empty string is kept and still gets the separator.
        findViewById<TextView>(R.id.tts_issue_title).text =
            listOfNotNull(extras.getString(EXTRA_PUBLICATION_NAME), extras.getString(EXTRA_ISSUE_NAME)).joinToString(" · ")
        playPause.setOnClickListener { presenter.onPlayPauseClicked() }
        findViewById<View>(R.id.tts_previous).setOnClickListener { presenter.onPlayPreviousClicked() }
        findViewById<View>(R.id.tts_next).setOnClickListener { presenter.onPlayNextClicked() }
        findViewById<View>(R.id.tts_replay).setOnClickListener { presenter.onReplayClicked() }
        speed.setOnClickListener { presenter.switchToNextSpeed() }
        // Called before loadStory, so the presenter is initialized before the story starts
        // loading.
        presenter.initializePresenter()
        // A missing story type falls back to ARTICLE, an unknown name makes valueOf throw, missing
        // ids read as 0, and an empty cover string becomes a null cover.
        presenter.loadStory(
            storyType = StoryType.valueOf(extras.getString(EXTRA_STORY_TYPE, StoryType.ARTICLE.name)),
            publicationId = extras.getInt(EXTRA_PUBLICATION_ID),
            issueId = extras.getInt(EXTRA_ISSUE_ID),
            storyId = extras.getInt(EXTRA_STORY_ID),
            storyTitle = extras.getString(EXTRA_STORY_TITLE, ""),
            issueTitle = extras.getString(EXTRA_ISSUE_NAME, ""),
            publicationTitle = extras.getString(EXTRA_PUBLICATION_NAME, ""),
            cover = extras.getString(EXTRA_COVER_IMAGE)?.takeIf { it.isNotEmpty() }?.let(Uri::parse),
        )
        presenter.resetSpeed()
    }

    override fun onDestroy() {
        // Removed before the presenter is destroyed, so the player no longer touches this
        // activity's views.
        player?.removeListener(playerListener)
        presenter.destroyPresenter()
        super.onDestroy()
    }

    override fun setPlayer(player: Player) {
        this.player = player
        player.addListener(playerListener)
    }

    override fun setTheme(theme: ReaderTheme) {
        // This when has no else, so a new ReaderTheme value needs its own background colour here.
        val background = when (theme) {
            ReaderTheme.LIGHT -> R.color.reader_light_background
            ReaderTheme.SEPIA -> R.color.reader_sepia_background
            ReaderTheme.GREY -> R.color.reader_grey_background
            ReaderTheme.DARK -> R.color.reader_dark_background
        }
        findViewById<View>(R.id.tts_root).setBackgroundColor(ContextCompat.getColor(this, background))
    }

    override fun showLoading() {
        loading.visibility = View.VISIBLE
        // Hides any earlier error or warning while a new load runs.
        message.visibility = View.GONE
    }

    override fun hideLoading() {
        loading.visibility = View.GONE
    }

    override fun onLoadingFilesFinished() {
        // Has the same effect on the screen as hideLoading.
        loading.visibility = View.GONE
    }

    override fun showError() {
        loading.visibility = View.GONE
        message.visibility = View.VISIBLE
        message.setText(R.string.zsdk_tts_error)
    }

    override fun showVolumeZeroWarning() {
        // Leaves the spinner as it is and replaces any error text in the shared message view.
        message.visibility = View.VISIBLE
        message.setText(R.string.zsdk_tts_volume_zero)
    }

    override fun setSpeedLabel(label: String) {
        speed.text = label
    }

    override fun updateProgress(total: Long, position: Long) {
        // For example a position of 75000 ms in a total of 200000 ms is shown as 1:15 and 3:20.
        progress.text = getString(R.string.zsdk_tts_progress, time(position), time(total))
    }

    /**
     * Minutes do not roll over into hours: 3725000 ms is 62 minutes and 3725 % 60 = 5 seconds, so
     * 62:05.
     */
    private fun time(millis: Long) =
        "%d:%02d".format(TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) % 60)

    /**
     * These keys are shared by getCallingIntent, which writes them, and onCreate, which reads
     * them.
     */
    companion object {
        private const val EXTRA_STORY_TYPE = "STORY_TYPE"
        private const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        private const val EXTRA_ISSUE_ID = "ISSUE_ID"
        private const val EXTRA_STORY_ID = "STORY_ID"
        private const val EXTRA_PUBLICATION_NAME = "PUBLICATION_NAME"
        private const val EXTRA_ISSUE_NAME = "ISSUE_NAME"
        private const val EXTRA_STORY_TITLE = "STORY_TITLE"
        private const val EXTRA_COVER_IMAGE = "COVER_IMAGE"

        // Builds the intent onCreate expects; an empty coverImage means the player gets no cover.
        fun getCallingIntent(
            context: Context,
            storyType: StoryType,
            publicationId: Int,
            issueId: Int,
            storyId: Int,
            publicationName: String,
            issueName: String,
            storyTitle: String,
            coverImage: String,
        ): Intent = Intent(context, ArticlePlayerActivity::class.java)
            .putExtra(EXTRA_STORY_TYPE, storyType.name)
            .putExtra(EXTRA_PUBLICATION_ID, publicationId)
            .putExtra(EXTRA_ISSUE_ID, issueId)
            .putExtra(EXTRA_STORY_ID, storyId)
            .putExtra(EXTRA_PUBLICATION_NAME, publicationName)
            .putExtra(EXTRA_ISSUE_NAME, issueName)
            .putExtra(EXTRA_STORY_TITLE, storyTitle)
            .putExtra(EXTRA_COVER_IMAGE, coverImage)
    }
}
