/*
 * Fetches latest news for a cydenex id through a Retrofit API, turning one-based pages into item
 * offsets (page 3 with a limit of 20 asks from offset 40), and unwraps the paged answer.
 */
package com.calnovo.services.service

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.api.LatestNewsApi
import fg.unwrap
import javax.inject.Inject
import remote.LatestNewsRepository

class LatestNewsServiceImpl @Inject constructor(retrofitAdapter: RetrofitAdapter) : LatestNewsRepository {
    private val api = retrofitAdapter.retrofit().create(LatestNewsApi::class.java)

    /** Pages count from 1. */
    override suspend fun getLatestNews(cydenexId: Int, page: Int, pageLimit: Int) =
        api.getLatestNews(cydenexId, (page - 1) * pageLimit, pageLimit).unwrap()
}
