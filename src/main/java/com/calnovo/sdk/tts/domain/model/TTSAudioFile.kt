package com.calnovo.sdk.tts.domain.model

import java.io.File

/** One recorded part of a story's speech; [duration] in milliseconds. */
data class TTSAudioFile(val file: File, val duration: Long)
