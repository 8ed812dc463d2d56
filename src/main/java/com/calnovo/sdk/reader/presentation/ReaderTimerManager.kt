package com.calnovo.sdk.reader.presentation

/**
 * Counts the milliseconds a reader screen spends in the foreground, between resume and pause.
 */
class ReaderTimerManager {
    private var elapsed = 0L
    private var resumedAt: Long? = null

    fun resume() {
        if (resumedAt == null) resumedAt = System.currentTimeMillis()
    }

    fun pause() {
        resumedAt?.let { elapsed += System.currentTimeMillis() - it }
        resumedAt = null
    }

    fun get(): Long = elapsed + (resumedAt?.let { System.currentTimeMillis() - it } ?: 0L)

    /**
     * Starts again from zero; a running count keeps running.
     */
    fun reset() {
        elapsed = 0L
        resumedAt = resumedAt?.let { System.currentTimeMillis() }
    }
}
