package services

import com.calnovo.services.model.response.OrderRequestDto
import com.calnovo.services.model.response.OrderResponseDto

/**
 * The shop's orders: a store purchase becomes an order, which grants the bought product.
 */
interface CommerceRepository {
    suspend fun placeOrder(order: OrderRequestDto): OrderResponseDto

    /** US dollars to one unit of [currency], for reporting purchases in one currency. */
    suspend fun getExchangeRate(currency: String): Double
}
