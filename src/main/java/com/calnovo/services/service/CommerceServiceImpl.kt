/*
 * Places store orders and looks up exchange rates through CommerceApi; orders are scoped by the
 * injected project and application ids.
 */
package com.calnovo.services.service

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.model.response.OrderRequestDto
import fg.unwrap
import javax.inject.Inject
import javax.inject.Named
import services.CommerceRepository

class CommerceServiceImpl @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
    @Named("projectId") private val projectId: Int,
    @Named("applicationId") private val applicationId: Int,
) : CommerceRepository {
    private val api = retrofitAdapter.retrofit().create(CommerceApi::class.java)

    override suspend fun placeOrder(order: OrderRequestDto) = api.placeOrder(projectId, applicationId, order).unwrap()

    /**
     * Returns only the US dollar rate: for a currency whose dto holds usdRate 1.08, the result is
     * 1.08.
     */
    override suspend fun getExchangeRate(currency: String) = api.getExchangeRate(currency).unwrap().usdRate
}
