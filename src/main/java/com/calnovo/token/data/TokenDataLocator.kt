package com.calnovo.token.data

/**
 * Holds what the app hands the token layer at start: its event listener and its tracking id.
 */
object TokenDataLocator {
    private var token: Token? = null
    var trackingId: String = ""
        private set

    fun setToken(token: Token) {
        this.token = token
    }

    fun setTrackingId(trackingId: String) {
        this.trackingId = trackingId
    }

    fun eventListener(): Token? = token
}
