/*
 * Callbacks from an auth web view; only onResponseUri defaults to doing nothing.
 */
package com.calnovo.auth.domain

import android.net.Uri

interface AuthWebViewListener {
    fun onResponseUri(responseUri: Uri) = Unit
    fun onError(message: String)
    fun onDialog(positive: () -> Unit, negative: () -> Unit)
    fun onClose()
}
