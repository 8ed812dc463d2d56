/*
 * Gives the presenter the device-side pieces of the article player through plain calls. It builds
 * the ExoPlayer and its data source factory, turns audio focus changes into the presenter's play,
 * pause and volume callbacks, keeps one media session made on first use, and builds the playback
 * notification manager. prepareAudioFocusRequestIfPossible must run before requestAudioFocus, or
 * focus is never asked for. The session, focus request and notification manager are kept in fields
 * so the later unset, release, abandon and cancel calls act on the same objects.
 */
package com.calnovo.sdk.tts.presentation.presenter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.support.v4.media.session.MediaSessionCompat
import com.bumptech.glide.Glide
import com.calnovo.sdk.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * What the article player needs from the device: the player, the audio focus, the media session
 * and the playback notification.
 */
class ArticlePlayerResourceManager(private val context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private var mediaSession: MediaSessionCompat? = null

    private var focusRequest: AudioFocusRequest? = null

    private var notificationManager: PlayerNotificationManager? = null

    /** The media volume from 0 to 1. */
    val currentVolume: Float
        get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).coerceAtLeast(1)

    /**
     * Decoded once, on first read; BitmapFactory gives null when the resource can't be decoded.
     */
    val coverPlaceholder: Bitmap? by lazy { BitmapFactory.decodeResource(context.resources, R.drawable.ic_card_article_placeholder) }

    /**
     * Each call builds a new ExoPlayer, which the caller owns and must release.
     */
    fun getPlayer(): ExoPlayer = ExoPlayer.Builder(context).build()

    fun getDataSourceFactory(): DataSource.Factory = DefaultDataSource.Factory(context)

    /**
     * Focus changes pause or resume the story: a short loss pauses keeping the focus, a loss
     * that allows ducking lowers the volume.
     */
    fun prepareAudioFocusRequestIfPossible(
        play: () -> Unit,
        pause: (Boolean) -> Unit,
        recoverVolume: () -> Unit,
        lowerVolume: () -> Unit,
    ) {
        // Each call replaces the stored request, and abandonAudioFocus only abandons the latest
        // one.
        focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setOnAudioFocusChangeListener { change ->
                when (change) {
                    // Volume is restored before play so that a ducked volume does not carry into
                    // resumed playback.
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        recoverVolume()
                        play()
                    }
                    // A short loss pauses with true so the focus is kept; a full loss pauses with
                    // false. Other focus changes are ignored.
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> pause(true)
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> lowerVolume()
                    AudioManager.AUDIOFOCUS_LOSS -> pause(false)
                }
            }
            .build()
    }

    /** Runs [onGranted] once the focus is granted. */
    fun requestAudioFocus(onGranted: () -> Unit) {
        // With no prepared request, onGranted runs at once without asking the system; a delayed or
        // failed request never runs it.
        val request = focusRequest ?: return onGranted()
        if (audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) onGranted()
    }

    fun abandonAudioFocus() {
        focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
    }

    /**
     * Made on first use and reused; after releaseMediaSession the next call makes a new session.
     */
    private fun session(): MediaSessionCompat =
        mediaSession ?: MediaSessionCompat(context, SESSION_TAG).also { mediaSession = it }

    fun setMediaSession(player: ExoPlayer) {
        session().isActive = true
    }

    fun unsetMediaSession() {
        mediaSession?.isActive = false
    }

    fun releaseMediaSession() {
        mediaSession?.release()
        mediaSession = null
    }

    /**
     * Reading the token creates the session if none exists yet.
     */
    fun getMediaToken(): MediaSessionCompat.Token = session().sessionToken

    /**
     * The built manager is stored so cancelNotification can detach it; a second call replaces the
     * stored one.
     */
    fun createNotificationManager(adapter: PlayerNotificationManager.MediaDescriptionAdapter): PlayerNotificationManager =
        PlayerNotificationManager.Builder(context, NOTIFICATION_ID, CHANNEL_ID)
            .setChannelNameResourceId(R.string.zsdk_tts_notification_channel)
            .setMediaDescriptionAdapter(adapter)
            .build()
            .also { notificationManager = it }

    fun cancelNotification() {
        // Detaching the player makes the manager stop showing the playback notification.
        notificationManager?.setPlayer(null)
        notificationManager = null
    }

    /**
     * submit().get() blocks until Glide has loaded the image and throws if the load fails, so this
     * must not run on the main thread.
     */
    fun getCover(uri: Uri): Bitmap = Glide.with(context).asBitmap().load(uri).submit().get()

    private companion object {
        const val SESSION_TAG = "ArticlePlayer"
        const val CHANNEL_ID = "article_player"
        // Identifies the playback notification within the CHANNEL_ID channel, whose visible name
        // comes from the channel string resource.
        const val NOTIFICATION_ID = 4242
    }
}
