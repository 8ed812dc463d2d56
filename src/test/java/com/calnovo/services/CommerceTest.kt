/*
 * Tests orders, their fulfilment and what they grant, against StubBackend. The order helper builds
 * a store purchase for a product; placing it through CommerceServiceImpl is then checked through
 * subscriptions, user verification, entitlements and the library issues list. The entitlement
 * service needs a UserManagerRepository, which is built here over Robolectric shared preferences
 * and an in-memory session.
 */
package com.calnovo.services

import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.response.OrderRequestDto
import com.calnovo.services.service.AuthenticationServiceImpl
import com.calnovo.services.service.CommerceServiceImpl
import com.calnovo.services.service.EntitlementServiceImpl
import com.calnovo.services.service.FulfillmentServiceImpl
import com.calnovo.services.service.NewsstandsServiceImpl
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.repository.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import user.UserManagerRepository

@RunWith(RobolectricTestRunner::class)
class CommerceTest {
    @get:Rule
    val backend = StubBackend()

    /**
     * The session lives only in a MutableStateFlow, so saving and clearing it never touch the
     * device and it starts out null in every test.
     */
    private val userManager by lazy {
        val session = MutableStateFlow<app.model.Credentials?>(null)
        UserManagerRepository(
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("commerce_test", Context.MODE_PRIVATE),
            object : SessionStore {
                override fun observeSession() = session
                override fun getSession() = session.value
                override suspend fun saveSession(credentials: app.model.Credentials) { session.value = credentials }
                override suspend fun clearSession() { session.value = null }
            }
        )
    }
    private val commerce by lazy { CommerceServiceImpl(backend.adapter, StubBackend.PROJECT, 1) }
    private val newsstands by lazy { NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1) }

    /**
     * The product id also sets the purchase's SKU, as "sku_" followed by the id; the token
     * identifies the store purchase, which may be used only once.
     */
    private fun order(userId: Long, productId: Int, price: Double, token: String) = OrderRequestDto(
        userId, StubBackend.NEWSSTAND_US, productId, price, "USD", "2024-10-20T10:00:00",
        GooglePurchase("sku_$productId", token, "2024-10-20 10:00:00", "com.calnovo.app"),
    )

    @Test
    fun `a subscription order grants the subscription and its latest issue`() = runBlocking {
        val userId = backend.signIn()
        // Before any order the user's library is empty.
        assertEquals(0, newsstands.getLibraryIssues(StubBackend.NEWSSTAND_US, userId, 1, null)!!.size)
        val placed = commerce.placeOrder(order(userId, 1001, 29.99, "play-token-1"))
        assertEquals("USD", placed.currency.code)

        // The subscription order yields one active subscription, a valid verification, one
        // entitlement and issue 1150 in the library.
        val subscriptions = FulfillmentServiceImpl(backend.adapter).getSubscriptions(userId, 100)
        assertTrue(subscriptions.single().active)
        assertTrue(newsstands.userVerification(userId, 2, 1001)!!.valid)
        assertEquals(1, EntitlementServiceImpl(backend.adapter, StubBackend.PROJECT, userManager).getEntitlements(userId, 2).size)
        assertEquals(listOf(1150), newsstands.getLibraryIssues(StubBackend.NEWSSTAND_US, userId, 1, null)!!.map { it!!.id })
    }

    @Test
    fun `an order at another price or with a used store purchase is refused`() = runBlocking {
        val userId = backend.signIn()
        // A price that does not match the product's is answered with 400, and nothing is granted.
        val wrongPrice = runCatching { commerce.placeOrder(order(userId, 901102, 0.99, "play-token-2")) }
        assertEquals(400, (wrongPrice.exceptionOrNull() as HttpException).code())
        commerce.placeOrder(order(userId, 901102, 3.99, "play-token-2"))
        // The same purchase token used again, even for another product, is answered with 409.
        val reused = runCatching { commerce.placeOrder(order(userId, 901101, 3.99, "play-token-2")) }
        assertEquals(409, (reused.exceptionOrNull() as HttpException).code())
        // Only the one accepted order shows in the library, so the refused ones granted nothing.
        assertEquals(listOf(1102), newsstands.getLibraryIssues(StubBackend.NEWSSTAND_US, userId, 1, null)!!.map { it!!.id })
    }

    @Test
    fun `what a guest bought signed out moves to the account it signs in to`() = runBlocking {
        // Ordering with user id 0 places the order as a guest, and the answer carries the guest's
        // id.
        val guestId = commerce.placeOrder(order(0, 901101, 3.99, "play-token-3")).userId
        val userId = backend.signIn()
        // After the merge, the guest's purchase shows in the signed-in account's library.
        AuthenticationServiceImpl(backend.adapter, 1, StubBackend.PROJECT).mergeGuestUser(guestId, userId)
        assertEquals(listOf(1101), newsstands.getLibraryIssues(StubBackend.NEWSSTAND_US, userId, 1, null)!!.map { it!!.id })
    }
}
