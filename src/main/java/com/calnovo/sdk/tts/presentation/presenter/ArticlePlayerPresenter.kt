package com.calnovo.sdk.tts.presentation.presenter

import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri
import com.google.android.exoplayer2.c2_2
import com.google.android.exoplayer2.i2_2
import com.google.android.exoplayer2.v1_2
import com.google.android.exoplayer2.w1_2
import com.google.android.exoplayer2.y0_2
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
import f7.j_2
import hg.d_2
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import s6.f0_2
import s6.g_2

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
    /**
     * Every view call goes through get()?, so calls do nothing once the view is collected or
     * cleared in destroyPresenter.
     */
    private val viewRef: WeakReference<ArticlePlayerContract.View> = WeakReference(view)
    private val cumulativeDurations = mutableListOf<Long>()
    private var totalDuration = 0L
    private var playbackFinished = false

    internal lateinit var player: c2_2
    private var previousVolume = 0f
    private lateinit var notificationDescription: DescriptionAdapter
    private var notificationManager: j_2? = null

    private val playlist = g_2()

    override var audioList: TTSAudioList = TTSAudioList()

    override var currentSpeed: Speed = Speed.Normal


    private val audioAttributes: com.google.android.exoplayer2.audio.a_2 by lazy {
        com.google.android.exoplayer2.audio.a_2.e_2()
                .f(1)
                .c(2)
                .a()
    }

    /**
     * Polls once a second on the main dispatcher until cancelled in destroyPresenter. Progress is
     * pushed only while player.Q() holds.
     */
    private val updateProgressJob by lazy {
        CoroutineScope(coroutineDispatchers.main).launch {
            while(true) {
                if (player.Q()) {
                    updateProgressCallbackTask()
                }
                delay(1000)
            }
        }
    }

    private val dataSourceFactory: g7.q_2 by lazy {
        resourceManager.getDataSourceFactory()
    }

    private val playerListener = object: w1_2.d_2 {

        override fun onTracksChanged(tracks: i2_2) {
            // New tracks clear the finished flag and start playback unless the player is already
            // running.
            playbackFinished = false
            if (!player.Q()) {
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

    private fun checkVolume() {
        if (0f >= resourceManager.currentVolume) {
            onVolumeIsZero()
        }
    }

    private fun initPlayer() {
        player = resourceManager.getPlayer()
        player.N(playerListener)

        player.u0(audioAttributes, false)
        player.f(0)
        player.v0(playlist)
        player.d()

        viewRef.get()?.let {
            it.setPlayer(player)
        }

        viewRef.get()?.setTheme(this.userRepository.getReaderTheme().getReaderTheme())
    }

    // region interface

    override fun destroyPresenter() {
        // Only the interactor release is launched as a task. The rest of the teardown runs in
        // place.
        launchTask(block = { ttsInteractor.release() })
        release()
        viewRef.clear()
        updateProgressJob.cancel()
    }

    // region private methods

    private fun loadMediaFiles(files: List<TTSAudioFile>) {
        playlist.N(files.map { mediaFile ->
            audioList.add(mediaFile)
            // audioList grows with the playlist, so playlist indexes match the offsets built in
            // updateTotalDuration.
            f0_2.b_2(dataSourceFactory).b(y0_2.c(d_2.a(mediaFile.file)))
        })
        updateTotalDuration()
    }

    private fun onVolumeIsZero() {
        viewRef.get()?.showVolumeZeroWarning()
    }

    internal fun playTrack() {
        startUpdatingCallbackWithPosition()
        if (!player.Q()) {
            // Set by the listener on the ended state. Replay seeks back to the start before
            // playback resumes, and the flag is cleared so it happens once.
            if (playbackFinished) {
                onReplayClicked()
                playbackFinished = false
            }

            resourceManager.setMediaSession(player)
            // Playback starts only inside the focus callback, so it waits on the resource
            // manager's focus grant.
            resourceManager.requestAudioFocus {
                player.t(true)
            }
            // Warns the user when the current volume is 0.
            checkVolume()
        }
    }

    // region AudioFocus

    private fun prepareAudioFocusRequest() {
        // Hands the presenter's own play, pause and volume handlers to the resource manager for
        // focus changes.
        resourceManager.prepareAudioFocusRequestIfPossible(
            this::playTrack,
            this::pauseTrack,
            this::recoverVolume,
            this::lowerVolume)
    }

    // endregion

    private fun release() {
        // player.t0() runs last, after the notification, media session and focus have all let go
        // of the player.
        releaseNotification()
        resourceManager.releaseMediaSession()
        player.stop()
        resourceManager.abandonAudioFocus()
        player.t0()
    }

    // region notification

    private fun releaseNotification() {
        // Passing null undoes the v(player) call made in initializeNotification.
        notificationManager?.v(null)
        resourceManager.cancelNotification()
    }

    // endregion

    private fun setNewSpeed() {
        val playbackParameters = v1_2(currentSpeed.speed)
        // Example: a speed of 1.5 shows as "1.5x".
        viewRef.get()?.setSpeedLabel(currentSpeed.speed.toString() + "x")
        player.g(playbackParameters)
    }

    private fun startUpdatingCallbackWithPosition() {
        // The first access of the lazy property creates and launches the loop, so this check only
        // matters on later calls.
        if (!updateProgressJob.isActive) {
            updateProgressJob.start()
        }
    }

    internal fun updateProgressCallbackTask() {
        val currentTrackPosition = player.i()
        // A null offset (index past the list) counts as 0. Example: offsets [0, 3000, 8000], index
        // 2, track position 1500 gives 9500 overall.
        val duration = cumulativeDurations.getOrNull(player.Z())

        onUpdatedProgress((duration ?: 0L) + currentTrackPosition)
    }

    private fun updateTotalDuration() {
        var duration = 0L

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
        // Needs notificationDescription, which loadStory sets just before calling this. Otherwise
        // the lateinit read throws.
        val notificationManager = resourceManager.createNotificationManager(notificationDescription)
        notificationManager.s(true)
        notificationManager.w(false)

        notificationManager.v(player)
        notificationManager.u(resourceManager.getMediaToken())
        this.notificationManager = notificationManager
    }

    override fun initializePresenter() {
        ttsInteractor.setOnAudioListeners(
                onSuccess = { files, success ->
                    loadMediaFiles(files)
                    viewRef.get()?.hideLoading()

                    if (success) viewRef.get()?.onLoadingFilesFinished()
                },
                onError = {
                    viewRef.get()?.showError()
                })

        // player is lateinit, so it must be built before playTrack runs.
        initPlayer()
        previousVolume = resourceManager.currentVolume
        prepareAudioFocusRequest()
        playTrack()
    }

    override fun loadStory(storyType: StoryType, publicationId: Int, issueId: Int, storyId: Int,
                           storyTitle: String, issueTitle: String, publicationTitle: String, cover: Uri?) {
        this.notificationDescription = DescriptionAdapter(publicationTitle, issueTitle, storyTitle, cover)
        synthFile(storyType, publicationId, issueId, storyId)
        initializeNotification()
    }

    override fun lowerVolume() {
        previousVolume = resourceManager.currentVolume
        // Example: volume 0.5 drops to 0.2, and 0.15 drops to 0. previousVolume keeps the old
        // value for recoverVolume.
        val lowEnoughVolume = previousVolume - 0.2f > 0f
        player.w0(if (lowEnoughVolume) 0.2f else 0f)
    }

    override fun onPlayNextClicked() {
        // Skips only when d0() holds. The progress is then refreshed at once instead of waiting
        // for the next tick.
        if (player.d0()) {
            player.m0()
        }

        updateProgressCallbackTask()
    }

    override fun onPlayPauseClicked() {
        if (player.Q()) {
            pauseTrack()
        } else {
            playTrack()
        }
    }

    override fun onPlayPreviousClicked() {
        if (player.e0()) {
            player.q0()
        } else {
            player.h0(0)
        }
        updateProgressCallbackTask()
    }

    override fun onReplayClicked() {
        player.D(0, 0)
        updateProgressCallbackTask()
    }

    override fun onUpdatedProgress(position: Long) {
        viewRef.get()?.updateProgress(totalDuration, position)
    }

    override fun pauseTrack(keepFocus: Boolean) {
        if (player.Q()) {
            resourceManager.unsetMediaSession()
            player.t(false)
            // With keepFocus the track pauses but focus is held, so playback can come back without
            // a new request.
            if (!keepFocus) {
                resourceManager.abandonAudioFocus()
            }
        }
    }

    override fun recoverVolume() {
        player.w0(previousVolume)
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

    inner class DescriptionAdapter(
        private val publicationName: String,
        private val issueName: String,
        private val storyName: String,
        private val cover: Uri?
    ):
        j_2.e_2 {

        var readyCover: Bitmap? = null

        override fun createCurrentContentIntent(player: w1_2): PendingIntent? {
            return null
        }

        override fun getCurrentContentText(player: w1_2): String {
            return issueName
        }

        override fun getCurrentContentTitle(player: w1_2): String {
            return storyName
        }


        override fun getCurrentLargeIcon(player: w1_2, callback: j_2.b_2): Bitmap? {
            // Once a cover has loaded it is reused, with no second fetch.
            readyCover?.let {
                return it
            }

            // The cover loads in the background while the placeholder is returned. The bitmap
            // reaches the notification through the callback. A null cover always leaves the
            // placeholder.
            cover?.let {
                launchTask(
                    block = {
                        resourceManager.getCover(it)
                    },
                    success = { bitmap ->
                        readyCover = bitmap
                        callback.a(bitmap)
                    },
                    error = { throwable ->
                        throwable.printStackTrace()
                    },
                    dispatchers = coroutineDispatchers
                )
            }


            return resourceManager.coverPlaceholder
        }

        override fun getCurrentSubText(player: w1_2): String? {
            return publicationName
        }
    }
}
