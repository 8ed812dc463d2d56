package com.calnovo.sdk.tts.domain.interactor

import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager
import com.calnovo.sdk.tts.domain.model.TTSAudioFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Records a story's speech in the language of its text, part by part, and hands each part to the
 * player as soon as it is recorded, so playing starts before the whole story is ready.
 */
class TTSInteractor(
    private val resourceManager: TTSInteractorResourceManager,
    private val languageIdentifierManager: LanguageIdentifierManager,
) {
    private var onSuccess: (List<TTSAudioFile>, Boolean) -> Unit = { _, _ -> }
    private var onError: (Throwable) -> Unit = {}

    /** [onSuccess] gets each recorded part and whether it was the last; both run on main. */
    fun setOnAudioListeners(
        onSuccess: (List<TTSAudioFile>, Boolean) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        this.onSuccess = onSuccess
        this.onError = onError
    }

    suspend fun recordSpeech(text: String) {
        val parts = split(text, resourceManager.maxInputLength)
        if (parts.isEmpty() || !resourceManager.start(languageIdentifierManager.identifyLanguage(text))) {
            return report { onError(IllegalStateException("No speech for this story")) }
        }
        parts.forEachIndexed { index, part ->
            val file = resourceManager.newFile(index)
            if (!resourceManager.record(part, file)) {
                return report { onError(IllegalStateException("Speech recording failed")) }
            }
            val audio = TTSAudioFile(file, resourceManager.durationOf(file))
            report { onSuccess(listOf(audio), index == parts.lastIndex) }
        }
    }

    suspend fun release() = resourceManager.shutdown()

    private suspend fun report(block: () -> Unit) = withContext(Dispatchers.Main) { block() }

    /** Cuts [text] at sentence ends into parts of at most [maxLength] characters. */
    private fun split(text: String, maxLength: Int): List<String> {
        val parts = mutableListOf<String>()
        val current = StringBuilder()
        text.split(Regex("(?<=[.!?])\\s+")).filter { it.isNotBlank() }.forEach { sentence ->
            sentence.chunked(maxLength).forEach { piece ->
                if (current.length + piece.length + 1 > maxLength && current.isNotEmpty()) {
                    parts.add(current.toString())
                    current.clear()
                }
                if (current.isNotEmpty()) current.append(' ')
                current.append(piece)
            }
        }
        if (current.isNotEmpty()) parts.add(current.toString())
        return parts
    }
}
