/*
 * Wraps a Boolean flow so that each collection forwards only its true values downstream.
 */
package com.calnovo.sdk.reader.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AttachIssueScrollFilter(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AttachIssueScrollFilterCollector(collector))
    }
}
