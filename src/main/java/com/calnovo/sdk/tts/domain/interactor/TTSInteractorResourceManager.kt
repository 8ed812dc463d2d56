/*
 * Wraps the platform TextToSpeech engine so the caller can record text into WAV files with
 * suspending calls. start builds the engine and waits for its init callback. record stores a
 * resume callback under the file's name as the utterance id, and the shared progress listener
 * resumes it when the engine reports done or error. The pending map carries those engine callbacks
 * to the waiting coroutines. start must come before record; shutdown stops the engine and deletes
 * every recorded file.
 */
package com.calnovo.sdk.tts.domain.interactor

import android.content.Context
import android.media.MediaMetadataRetriever
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.io.File
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The device's text-to-speech engine, recording speech into files of the app's cache. */
class TTSInteractorResourceManager(private val context: Context) {

    private var textToSpeech: TextToSpeech? = null

    /**
     * Keyed by utterance id, which is the file's name, so a second record into the same name
     * replaces the first one's entry.
     */
    private val pending = mutableMapOf<String, (Boolean) -> Unit>()

    val maxInputLength: Int get() = TextToSpeech.getMaxSpeechInputLength()

    /** Starts the engine in [locale]; false when it can't start. */
    suspend fun start(locale: Locale): Boolean {
        val started = suspendCancellableCoroutine { continuation ->
            textToSpeech = TextToSpeech(context) { status -> continuation.resume(status == TextToSpeech.SUCCESS) }
                .apply { setOnUtteranceProgressListener(progressListener) }
        }
        // The language is set only once init has succeeded, on the engine just built.
        if (started) textToSpeech?.language = locale
        return started
    }

    /** Records [text] into [file]; false when the engine fails. */
    suspend fun record(text: String, file: File): Boolean = suspendCancellableCoroutine { continuation ->
        val id = file.name
        // The entry is stored before synthesizeToFile so that a done callback arriving at once
        // still finds it.
        synchronized(pending) { pending[id] = { continuation.resume(it) } }
        val result = textToSpeech?.synthesizeToFile(text, null, file, id)
        // With no engine, because start was not called or shutdown ran, result is null and the
        // record resumes with false at once.
        if (result != TextToSpeech.SUCCESS) finish(id, false)
    }

    /**
     * Names follow the index (speech_0.wav, speech_1.wav and so on), so recording the same index
     * again overwrites the earlier file.
     */
    fun newFile(index: Int): File = File(File(context.cacheDir, "tts").apply { mkdirs() }, "speech_$index.wav")

    /** The length of a recorded file in milliseconds, 0 when it can't be read. */
    fun durationOf(file: File): Long = try {
        MediaMetadataRetriever().run {
            setDataSource(file.absolutePath)
            (extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L).also { release() }
        }
    } catch (e: Exception) {
        // A missing or unreadable file gives 0 instead of failing the recording.
        0L
    }

    fun shutdown() {
        textToSpeech?.shutdown()
        textToSpeech = null
        // Removes the whole tts folder, so every file from newFile is gone after this.
        File(context.cacheDir, "tts").deleteRecursively()
    }

    private fun finish(id: String, done: Boolean) {
        // The entry is removed inside the lock and invoked outside it, so each id's continuation
        // resumes at most once, even if both a failed result and an engine callback arrive.
        synchronized(pending) { pending.remove(id) }?.invoke(done)
    }

    private val progressListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String) = Unit

        override fun onDone(utteranceId: String) = finish(utteranceId, true)

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String) = finish(utteranceId, false)
    }
}
