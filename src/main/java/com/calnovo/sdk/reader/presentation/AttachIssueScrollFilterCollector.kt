package com.calnovo.sdk.reader.presentation

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are true.
class AttachIssueScrollFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws unless every value is a Boolean at runtime.
        if (value as Boolean) {
            collector.emit(value)
        }
    }
}
