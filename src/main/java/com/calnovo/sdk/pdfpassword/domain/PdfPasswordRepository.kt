package com.calnovo.sdk.pdfpassword.domain

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.sdk.configuration.domain.UserRepository

/**
 * The passwords that open the encrypted pages of an issue, kept per signed-in user.
 */
class PdfPasswordRepository(
    private val retrofitAdapter: RetrofitAdapter,
    private val userRepository: UserRepository,
    private val encryptedPreferences: EncryptedPreferences
) {
    fun getPasswords(issueId: Int): List<String> = encryptedPreferences.getPasswords(userRepository.userId, issueId)

    fun savePasswords(issueId: Int, passwords: List<String>) =
        encryptedPreferences.savePasswords(userRepository.userId, issueId, passwords)
}
