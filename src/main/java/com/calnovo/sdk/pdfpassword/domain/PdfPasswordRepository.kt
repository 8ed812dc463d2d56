/*
 * getPasswords reads only local storage and returns an empty list until fetchPasswords has stored
 * the backend's list for the current user and issue. Each fetch replaces the list stored for that
 * pair.
 */
package com.calnovo.sdk.pdfpassword.domain

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.sdk.configuration.domain.UserRepository
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The passwords that open the encrypted pages of an issue, fetched once per issue from the backend
 * and kept per signed-in user.
 */
class PdfPasswordRepository(
    retrofitAdapter: RetrofitAdapter,
    private val userRepository: UserRepository,
    private val encryptedPreferences: EncryptedPreferences
) {
    private val api = retrofitAdapter.retrofit().create(PdfPasswordApi::class.java)

    fun getPasswords(issueId: Int): List<String> = encryptedPreferences.getPasswords(userRepository.userId, issueId)

    suspend fun fetchPasswords(publicationId: Int, issueId: Int) {
        val userId = userRepository.userId
        // userId is read once, so the request and the storage key use the same user even if it
        // changes during the suspended call. If the request throws, nothing is saved.
        encryptedPreferences.savePasswords(userId, issueId, api.getPasswords(publicationId, issueId, userId.toString()))
    }

    interface PdfPasswordApi {
        @GET("publications/{publicationId}/issues/{issueId}/passwords")
        suspend fun getPasswords(
            @Path("publicationId") publicationId: Int,
            @Path("issueId") issueId: Int,
            @Query("userId") userId: String
        ): List<String>
    }
}
