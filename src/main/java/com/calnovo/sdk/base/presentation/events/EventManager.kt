package com.calnovo.sdk.base.presentation.events

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter

/**
 * An app-wide event bus. [subscribe] suspends and handles events of one type until the calling
 * coroutine is cancelled; events sent while nobody listens are dropped.
 */
class EventManager @Inject constructor() {

    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 64)

    suspend fun invokeEvent(event: Event) = events.emit(event)

    suspend fun <T : Event> subscribe(type: Class<T>, onEvent: suspend (T) -> Unit) {
        events.filter { type.isInstance(it) }.collect { onEvent(type.cast(it)!!) }
    }
}
