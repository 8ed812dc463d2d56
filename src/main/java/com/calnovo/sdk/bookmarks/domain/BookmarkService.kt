/*
 * Wraps a Retrofit interface for the bookmarks endpoint: a GET that lists the stored user's
 * bookmarks for a project and a POST that saves a batch.
 */
package com.calnovo.sdk.bookmarks.domain

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.sdk.bookmarks.data.network.model.BookmarkDto
import com.calnovo.sdk.bookmarks.data.network.model.BookmarkRequestDto
import com.calnovo.sdk.configuration.domain.UserRepository
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The signed-in user's bookmarks on the backend.
 */
class BookmarkService(retrofitAdapter: RetrofitAdapter, private val userRepository: UserRepository) {

    /**
     * The API proxy is created once per service from the adapter's Retrofit instance.
     */
    private val api = retrofitAdapter.retrofit().create(BookmarkApi::class.java)

    /**
     * The user id is read from the repository on every call, so a change of user between calls is
     * picked up.
     */
    suspend fun getBookmarks(projectId: String): List<BookmarkDto> =
        api.getBookmarks(userRepository.userId.toString(), projectId)

    suspend fun saveBookmarks(bookmarks: List<BookmarkRequestDto>) {
        // An empty batch sends no request.
        if (bookmarks.isNotEmpty()) api.saveBookmarks(bookmarks)
    }

    interface BookmarkApi {
        @GET("bookmarks")
        suspend fun getBookmarks(@Query("userId") userId: String, @Query("projectId") projectId: String): List<BookmarkDto>

        @POST("bookmarks")
        suspend fun saveBookmarks(@Body bookmarks: List<BookmarkRequestDto>)
    }
}
