package com.calnovo.sdk.reader.presentation

import kotlin.jvm.internal.Ref

/**
 * readingTime is shared with the caller, which reads it after the flow ends.
 */
internal class AttachIssueReadPageTracker(
    private val model: PdfReaderViewModel,
    private val readingTime: Ref.LongRef
) {
    // Reports the page that was left and restarts the timer for the new one.
    val f: suspend (Int, Int) -> Int = { previous, current ->
        model.trackPageReadEvent(previous, readingTime.element)
        readingTime.element = System.currentTimeMillis()
        current
    }
}
