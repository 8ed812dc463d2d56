package com.calnovo.sdk

/**
 * Who reads: the signed-in user's id, or no one.
 */
interface CalnovoProAuth {
    fun signIn(userId: Long)

    fun signOut()
}
