package com.calnovo.sdk.tts.presentation.view

import android.net.Uri
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.tts.domain.model.TTSAudioList
import com.calnovo.sdk.tts.presentation.model.Speed
import com.google.android.exoplayer2.Player

/** The article player: a story read aloud, with play/pause, skipping, seeking and speed. */
interface ArticlePlayerContract {

    interface View {
        fun setPlayer(player: Player)

        fun setTheme(theme: ReaderTheme)

        fun showLoading()

        fun hideLoading()

        /** Every part of the story is recorded. */
        fun onLoadingFilesFinished()

        /** The story's speech could not be recorded. */
        fun showError()

        fun showVolumeZeroWarning()

        fun setSpeedLabel(label: String)

        /** [total] and [position] in milliseconds over the whole story. */
        fun updateProgress(total: Long, position: Long)
    }

    interface ViewActions : Presenter {
        var audioList: TTSAudioList

        var currentSpeed: Speed

        fun initializePresenter()

        fun destroyPresenter()

        fun loadStory(
            storyType: StoryType,
            publicationId: Int,
            issueId: Int,
            storyId: Int,
            storyTitle: String,
            issueTitle: String,
            publicationTitle: String,
            cover: Uri?,
        )

        fun synthFile(storyType: StoryType, publicationId: Int, issueId: Int, storyId: Int)

        fun onPlayPauseClicked()

        fun onPlayNextClicked()

        fun onPlayPreviousClicked()

        fun onReplayClicked()

        fun onUpdatedProgress(position: Long)

        /** With [keepFocus] the audio focus stays, so playback can resume without asking again. */
        fun pauseTrack(keepFocus: Boolean = false)

        fun lowerVolume()

        fun recoverVolume()

        fun switchToNextSpeed()

        fun resetSpeed()
    }
}
