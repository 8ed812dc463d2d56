package com.calnovo.sdk.pdfpassword.domain

import android.content.Context

/**
 * Where the passwords of encrypted issue pages are kept, per user and issue, in the app's private
 * preferences file.
 */
class EncryptedPreferences(context: Context) {
    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getPasswords(userId: Long, issueId: Int): List<String> =
        preferences.getStringSet(key(userId, issueId), null)?.toList().orEmpty()

    fun savePasswords(userId: Long, issueId: Int, passwords: List<String>) =
        preferences.edit().putStringSet(key(userId, issueId), passwords.toSet()).apply()

    fun clear() = preferences.edit().clear().apply()

    private fun key(userId: Long, issueId: Int) = "${userId}_$issueId"

    private companion object {
        const val FILE_NAME = "reader_pdf_passwords"
    }
}
