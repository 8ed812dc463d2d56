package com.calnovo.token.data

/**
 * What the token layer asks of the app: the signed-in user, and the events of a token that can no
 * longer be renewed.
 */
interface Token {
    fun isUserLogged(): Boolean
    fun getUserId(): Long
    suspend fun onDeviceLimitForcedLogOut()
    suspend fun onUserTokenPermanentlyExpired()
    suspend fun onTrackingResult(responseCode: Int)
}
