/*
 * Plays a story as text-to-speech audio. loadStory asks the story contents interactor for the text
 * and hands it to the TTS interactor to record. The TTS success listener appends the resulting
 * files to one concatenated ExoPlayer playlist and rebuilds the duration table. Whole-story
 * progress is the summed duration of the earlier files plus the position in the current one, and
 * it is pushed to the view once a second while playing. initializePresenter must run before
 * loadStory, since the notification set up there needs the player, and destroyPresenter releases
 * the interactor, notification, session, focus and player.
 */
package com.calnovo.sdk.tts.presentation.presenter

import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DataSource
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.story.domain.StoryPlainContentsInteractor
import com.calnovo.sdk.texttools.presentation.getReaderTheme
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor
import com.calnovo.sdk.tts.domain.model.TTSAudioFile
import com.calnovo.sdk.tts.domain.model.TTSAudioList
import com.calnovo.sdk.tts.presentation.model.Speed
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ArticlePlayerPresenter @Inject constructor(
        view: ArticlePlayerContract.View,
        private val ttsInteractor: TTSInteractor,
        private val coroutineDispatchers: CoroutineDispatchers,
        internal val resourceManager: ArticlePlayerResourceManager,
        private val storyPlainContentsInteractor: StoryPlainContentsInteractor,
        private val userRepository: UserRepository
):
        BasePresenter(),
        ArticlePlayerContract.ViewActions {
    private val viewRef: WeakReference<ArticlePlayerContract.View> = WeakReference(view)
    /**
     * Entry i holds the summed duration of files 0..i-1, e.g. durations 3000, 5000, 2000 give [0,
     * 3000, 8000] and a totalDuration of 10000.
     */
    private val cumulativeDurations = mutableListOf<Long>()
    private var totalDuration = 0L
    /**
     * Set when the player reaches the ended state so the next playTrack seeks back to the start
     * before playing.
     */
    private var playbackFinished = false

    internal lateinit var player: ExoPlayer
    /**
     * Volume that recoverVolume restores after a lowerVolume call.
     */
    private var previousVolume = 0f
    private lateinit var notificationDescription: DescriptionAdapter
    private var notificationManager: PlayerNotificationManager? = null

    /**
     * A single source set on the player once in initPlayer; later batches are appended to it, so
     * new files extend the queue already being played.
     */
    private val playlist = ConcatenatingMediaSource()

    override var audioList: TTSAudioList = TTSAudioList()

    override var currentSpeed: Speed = Speed.Normal


    /**
     * Passed with audio focus handling off, because focus is requested and abandoned through the
     * resource manager instead.
     */
    private val audioAttributes: AudioAttributes by lazy {
        AudioAttributes.Builder()
                .setUsage(1)
                .setContentType(2)
                .build()
    }

    /**
     * Polls once a second on the main dispatcher until cancelled in destroyPresenter. Progress is
     * pushed only while the player is playing.
     */
    private val updateProgressJob by lazy {
        // Created and launched on first access, which happens through
        // startUpdatingCallbackWithPosition or destroyPresenter.
        CoroutineScope(coroutineDispatchers.main).launch {
            while(true) {
                if (player.isPlaying) {
                    updateProgressCallbackTask()
                }
                delay(1000)
            }
        }
    }

    private val dataSourceFactory: DataSource.Factory by lazy {
        resourceManager.getDataSourceFactory()
    }

    private val playerListener = object: Player.Listener {

        // A change in tracks, such as the first batch of files arriving, clears the ended flag and
        // starts playback if it is stopped.
        override fun onTracksChanged(tracks: Tracks) {
            playbackFinished = false
            if (!player.isPlaying) {
                playTrack()
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // 4 is the ended playback state
            if (playbackState == 4) {
                playbackFinished = true
            }
        }
    }

    /**
     * The warning is shown for a volume of zero or less.
     */
    private fun checkVolume() {
        if (0f >= resourceManager.currentVolume) {
            onVolumeIsZero()
        }
    }

    private fun initPlayer() {
        player = resourceManager.getPlayer()
        // The listener is added before the source is set and prepared, so track changes caused by
        // preparing reach it.
        player.addListener(playerListener)

        player.setAudioAttributes(audioAttributes, false)
        player.setRepeatMode(0)
        player.setMediaSource(playlist)
        player.prepare()

        viewRef.get()?.let {
            it.setPlayer(player)
        }

        viewRef.get()?.setTheme(this.userRepository.getReaderTheme().getReaderTheme())
    }

    // region interface

    override fun destroyPresenter() {
        // The interactor is released in a launched task, while the player teardown below runs
        // straight away.
        launchTask(block = { ttsInteractor.release() })
        release()
        viewRef.clear()
        updateProgressJob.cancel()
    }

    // region private methods

    private fun loadMediaFiles(files: List<TTSAudioFile>) {
        // Each file is added to audioList inside the mapping, so audioList and the playlist grow
        // in the same order and updateTotalDuration sees the new files.
        playlist.addMediaSources(files.map { mediaFile ->
            audioList.add(mediaFile)
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.fromFile(mediaFile.file)))
        })
        updateTotalDuration()
    }

    private fun onVolumeIsZero() {
        viewRef.get()?.showVolumeZeroWarning()
    }

    /**
     * Starts progress polling and, if the player is stopped, rewinds after an ended playback.
     * Sound begins only when requestAudioFocus invokes the lambda, while the volume check runs
     * either way.
     */
    internal fun playTrack() {
        startUpdatingCallbackWithPosition()
        if (!player.isPlaying) {
            if (playbackFinished) {
                onReplayClicked()
                playbackFinished = false
            }

            resourceManager.setMediaSession(player)
            resourceManager.requestAudioFocus {
                player.setPlayWhenReady(true)
            }
            // Warns the user when the current volume is 0.
            checkVolume()
        }
    }

    // region AudioFocus

    private fun prepareAudioFocusRequest() {
        // Hands the resource manager the callbacks it uses to resume, pause, restore and duck
        // playback as audio focus changes.
        resourceManager.prepareAudioFocusRequestIfPossible(
            this::playTrack,
            this::pauseTrack,
            this::recoverVolume,
            this::lowerVolume)
    }

    // endregion

    private fun release() {
        // player.release() runs last, after the notification, media session and focus have all let go
        // of the player.
        releaseNotification()
        resourceManager.releaseMediaSession()
        player.stop()
        resourceManager.abandonAudioFocus()
        player.release()
    }

    // region notification

    private fun releaseNotification() {
        notificationManager?.setPlayer(null)
        resourceManager.cancelNotification()
    }

    // endregion

    private fun setNewSpeed() {
        val playbackParameters = PlaybackParameters(currentSpeed.speed)
        // A speed of 1.5 is shown as "1.5x".
        viewRef.get()?.setSpeedLabel(currentSpeed.speed.toString() + "x")
        player.setPlaybackParameters(playbackParameters)
    }

    private fun startUpdatingCallbackWithPosition() {
        if (!updateProgressJob.isActive) {
            updateProgressJob.start()
        }
    }

    /**
     * With offsets [0, 3000, 8000], item index 2 and a position of 1200, the reported progress is
     * 9200. An index beyond the table uses an offset of 0.
     */
    internal fun updateProgressCallbackTask() {
        val currentTrackPosition = player.currentPosition
        val duration = cumulativeDurations.getOrNull(player.currentMediaItemIndex)

        onUpdatedProgress((duration ?: 0L) + currentTrackPosition)
    }

    private fun updateTotalDuration() {
        var duration = 0L
        // The table is rebuilt from the whole audioList on each call rather than extended.
        cumulativeDurations.clear()

        // Stores for each file the summed duration of the files before it
        audioList.list
            .forEachIndexed { index, mediaFile ->
                cumulativeDurations.add(index, duration)

                duration += mediaFile.duration
            }

        totalDuration = duration
    }
    // endregion

    internal fun initializeNotification() {
        // Needs notificationDescription and player to be set, so it runs after initPlayer and
        // after loadStory builds the description.
        val notificationManager = resourceManager.createNotificationManager(notificationDescription)
        notificationManager.setColorized(true)
        notificationManager.setUseChronometer(false)

        notificationManager.setPlayer(player)
        notificationManager.setMediaSessionToken(resourceManager.getMediaToken())
        this.notificationManager = notificationManager
    }

    override fun initializePresenter() {
        // The listeners are set before synthesis can start. Each success appends that batch, and
        // the view is told loading finished only when the flag is true.
        ttsInteractor.setOnAudioListeners(
                onSuccess = { files, success ->
                    loadMediaFiles(files)
                    viewRef.get()?.hideLoading()

                    if (success) viewRef.get()?.onLoadingFilesFinished()
                },
                onError = {
                    viewRef.get()?.showError()
                })

        initPlayer()
        previousVolume = resourceManager.currentVolume
        prepareAudioFocusRequest()
        // Runs with an empty playlist; playback then starts when onTracksChanged fires for the
        // first loaded files.
        playTrack()
    }

    override fun loadStory(storyType: StoryType, publicationId: Int, issueId: Int, storyId: Int,
                           storyTitle: String, issueTitle: String, publicationTitle: String, cover: Uri?) {
        // Must be assigned before initializeNotification below reads it.
        this.notificationDescription = DescriptionAdapter(publicationTitle, issueTitle, storyTitle, cover)
        synthFile(storyType, publicationId, issueId, storyId)
        initializeNotification()
    }

    override fun lowerVolume() {
        previousVolume = resourceManager.currentVolume
        // A volume of 0.5 is ducked to 0.2, and a volume of 0.15 is ducked to 0, since 0.15 - 0.2
        // is not above zero.
        val lowEnoughVolume = previousVolume - 0.2f > 0f
        player.volume = if (lowEnoughVolume) 0.2f else 0f
    }

    override fun onPlayNextClicked() {
        if (player.hasNextMediaItem()) {
            player.seekToNextMediaItem()
        }

        // Progress is pushed right away so the view updates without waiting for the next poll.
        updateProgressCallbackTask()
    }

    override fun onPlayPauseClicked() {
        if (player.isPlaying) {
            pauseTrack()
        } else {
            playTrack()
        }
    }

    override fun onPlayPreviousClicked() {
        if (player.hasPreviousMediaItem()) {
            player.seekToPreviousMediaItem()
        } else {
            // With no previous item, the current item restarts from its beginning.
            player.seekTo(0)
        }
        updateProgressCallbackTask()
    }

    override fun onReplayClicked() {
        // Jumps to the first item at position 0.
        player.seekTo(0, 0)
        updateProgressCallbackTask()
    }

    override fun onUpdatedProgress(position: Long) {
        viewRef.get()?.updateProgress(totalDuration, position)
    }

    /**
     * Does nothing unless playing. With keepFocus true the focus is held, so playback can resume
     * without a new focus request.
     */
    override fun pauseTrack(keepFocus: Boolean) {
        if (player.isPlaying) {
            resourceManager.unsetMediaSession()
            player.setPlayWhenReady(false)
            if (!keepFocus) {
                resourceManager.abandonAudioFocus()
            }
        }
    }

    override fun recoverVolume() {
        player.volume = previousVolume
    }

    override fun resetSpeed() {
        currentSpeed = Speed.Normal
        setNewSpeed()
    }

    override fun switchToNextSpeed() {
        currentSpeed = currentSpeed.next
        setNewSpeed()
    }

    override fun synthFile(storyType: StoryType, publicationId: Int, issueId: Int, storyId: Int) {
        viewRef.get()?.showLoading()

        // No success handler is passed, so recorded files reach the presenter only through the
        // listeners set in initializePresenter.
        runTask(
            block = {
                storyPlainContentsInteractor.getContents(
                    storyType,
                    publicationId,
                    issueId,
                    storyId
                ).run { ttsInteractor.recordSpeech(this) }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Supplies the notification with the story name as title, the issue name as text and the
     * publication name as subtext.
     */
    inner class DescriptionAdapter(
        private val publicationName: String,
        private val issueName: String,
        private val storyName: String,
        private val cover: Uri?
    ):
        PlayerNotificationManager.MediaDescriptionAdapter {

        /**
         * Caches the loaded cover so later notification refreshes return it directly.
         */
        var readyCover: Bitmap? = null

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            return null
        }

        override fun getCurrentContentText(player: Player): String {
            return issueName
        }

        override fun getCurrentContentTitle(player: Player): String {
            return storyName
        }


        /**
         * Returns the cached cover if present. Otherwise it starts a load and returns the
         * placeholder now, and delivers the bitmap later through the callback. Each call made
         * before a load finishes starts another load.
         */
        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            readyCover?.let {
                return it
            }

            cover?.let {
                launchTask(
                    block = {
                        resourceManager.getCover(it)
                    },
                    success = { bitmap ->
                        readyCover = bitmap
                        callback.onBitmap(bitmap)
                    },
                    error = { throwable ->
                        throwable.printStackTrace()
                    },
                    dispatchers = coroutineDispatchers
                )
            }


            return resourceManager.coverPlaceholder
        }

        override fun getCurrentSubText(player: Player): String? {
            return publicationName
        }
    }
}
