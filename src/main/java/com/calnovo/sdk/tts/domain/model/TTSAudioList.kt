package com.calnovo.sdk.tts.domain.model

/** The recorded parts of a story's speech, in playing order. */
class TTSAudioList {
    private val files = mutableListOf<TTSAudioFile>()

    val list: List<TTSAudioFile> get() = files

    fun add(file: TTSAudioFile) {
        files.add(file)
    }
}
