package com.calnovo.recommendations_yusp.data

import com.calnovo.app.R
import com.calnovo.sdk.base.data.api.hostSetting
import com.calnovo.services.model.response.IssueItemDto
import device.DeviceRepository
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import user.UserManagerRepository
import yusp.YuspRepository

/**
 * The Yusp recommendation service's client, at the yusp_host setting (which a JVM system property of
 * the same name overrides when set and not empty): the signed-in user's recommendations and events,
 * or the device's when signed out.
 */
class YuspRepositoryImpl @Inject constructor(
    private val userManagerRepository: UserManagerRepository,
    private val deviceRepository: DeviceRepository
) : YuspRepository {

    private val api: YuspApi by lazy {
        Retrofit.Builder()
            .baseUrl(deviceRepository.context.hostSetting("yusp_host", R.string.yusp_host))
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(YuspApi::class.java)
    }

    private val userId: Long?
        get() = if (userManagerRepository.isUserLogged()) userManagerRepository.getUserId() else null

    private val deviceId: String?
        get() = if (userManagerRepository.isUserLogged()) null else deviceRepository.deviceId

    override suspend fun getRecommendations(
        scenario: String,
        publicationId: Int?,
        categoryId: Int?,
        page: Int,
        limit: Int
    ): List<IssueItemDto> = api.getRecommendations(scenario, userId, deviceId, publicationId, categoryId, page, limit)

    override suspend fun trackEvent(type: String, itemIds: List<Int>, params: Map<String, String?>) =
        api.trackEvent(YuspEvent(type, itemIds, userId, deviceId, params))
}
