/*
 * Checks how ValidationInteractor decides an issue's entitlement and a subscription's state from
 * orders placed on StubBackend. A user is signed in on the backend, with the session saved in an
 * in-memory Room database. A UserManagerRepository marks that user as signed in on the US
 * newsstand. The interactor is assembled from the access, classic, time and default validators
 * over shared fulfillment and entitlement services. The single test then walks through for sale,
 * free, one issue bought and a subscription bought, checking the statuses after each order.
 */
package com.calnovo.app.issue.entitlements

import android.content.Context
import androidx.room.Room
import app.model.Credentials
import billingmodel.PriceDetails
import com.calnovo.app.issue.entitlements.model.IssueDetail
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor
import com.calnovo.app.issue.entitlements.validation.issue.AccessIssueValidationInteractor
import com.calnovo.app.issue.entitlements.validation.issue.ClassicIssueValidationInteractor
import com.calnovo.app.issue.entitlements.validation.issue.IssueEntitlementStatus
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.ClassicSubscriptionValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.DefaultSubscriptionValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.TimeSubscriptionValidationInteractor
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.UserRepositoryImpl
import com.calnovo.payments.domain.model.Product
import com.calnovo.payments.domain.model.Subscription
import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.services.StubBackend
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.response.OrderRequestDto
import com.calnovo.services.service.CommerceServiceImpl
import com.calnovo.services.service.EntitlementServiceImpl
import com.calnovo.services.service.FulfillmentServiceImpl
import com.calnovo.services.service.NewsstandsServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.UserManagerRepository

@RunWith(RobolectricTestRunner::class)
class ValidationInteractorTest {

    @get:Rule
    val backend = StubBackend()

    /**
     * Lazy, so it is built inside the test once the rule is active; main-thread queries are
     * allowed because the test runs in runBlocking on its own thread.
     */
    private val database by lazy {
        Room.inMemoryDatabaseBuilder(backend.app, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun close() = database.close()

    /**
     * Only the id varies between calls: publication 100, a nonzero price and a default COUNT
     * subscription stay the same. Any difference between 1101 and 1102 therefore comes from the
     * orders placed.
     */
    private fun issue(issueId: Int) = IssueDetail().apply {
        this.issueId = issueId
        publicationId = 100
        price = PriceDetails(price = 3.99, currencyCode = "USD")
        defaultSubscription = Subscription(product = Product(type = SubscriptionType.COUNT), default = true)
    }

    /** The store's answer is paid only here, in the tests: the order goes to the backend as the app would send it. */
    private fun paidOrder(userId: Long, productId: Int, price: Double) = OrderRequestDto(
        userId, StubBackend.NEWSSTAND_US, productId, price, "USD", "2024-10-20T10:00:00",
        GooglePurchase("sku_$productId", "play-token-$productId", "2024-10-20 10:00:00", "com.calnovo.app"),
    )

    @Test
    fun `an issue stays for sale until it is bought, and a subscription opens the publication's other issues`() = runBlocking {
        // The returned id is used both for the stored session and for the orders, so the backend
        // links each purchase to this user.
        val userId = backend.signIn()
        val prefs = backend.app.getSharedPreferences("validation", Context.MODE_PRIVATE)
        val sessions = UserRepositoryImpl(database)
        sessions.saveSession(Credentials(userId, StubBackend.DEMO_EMAIL, "Demo", "Reader"))
        // The user type and newsstand id set here reach every validator that was handed
        // userManager.
        val userManager = UserManagerRepository(prefs, sessions).apply {
            setUserAuthentication(UserAuthentication.USER)
            setCydenexId(StubBackend.NEWSSTAND_US)
        }
        val newsstands = NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1)
        val fulfillment = FulfillmentServiceImpl(backend.adapter)
        val validation = ValidationInteractor(
            userManager,
            newsstands,
            AccessSubscriptionValidationInteractor(
                EntitlementServiceImpl(backend.adapter, StubBackend.PROJECT, userManager), newsstands, fulfillment, userManager,
            ),
            ClassicSubscriptionValidationInteractor(fulfillment, userManager),
            TimeSubscriptionValidationInteractor(fulfillment, userManager),
            AccessIssueValidationInteractor(),
            ClassicIssueValidationInteractor(),
            DefaultSubscriptionValidationInteractor(),
        )
        val commerce = CommerceServiceImpl(backend.adapter, StubBackend.PROJECT, 1)

        assertEquals(IssueEntitlementStatus.ForSale, validation.getIssueEntitlementStatus(issue(1101)))
        // The same kind of issue with a default, empty PriceDetails comes out Free instead of
        // ForSale.
        assertEquals(IssueEntitlementStatus.Free, validation.getIssueEntitlementStatus(issue(1150).apply { price = PriceDetails() }))

        // One issue is bought at its price. Afterwards only 1101 turns Entitled, while 1102 stays
        // ForSale and the COUNT subscription for publication 100 is still inactive.
        commerce.placeOrder(paidOrder(userId, 901101, 3.99))
        assertEquals(IssueEntitlementStatus.Entitled, validation.getIssueEntitlementStatus(issue(1101)))
        assertEquals(IssueEntitlementStatus.ForSale, validation.getIssueEntitlementStatus(issue(1102)))
        assertFalse(validation.getSubscriptionState(SubscriptionType.COUNT, 100, 1102, 3.99).isSubscribed)

        // A second order at the subscription price makes the publication's subscription active,
        // which in turn makes 1102 Entitled without a purchase of its own.
        commerce.placeOrder(paidOrder(userId, 1001, 29.99))
        assertTrue(validation.getSubscriptionState(SubscriptionType.COUNT, 100, 1102, 3.99).isSubscribed)
        assertEquals(IssueEntitlementStatus.Entitled, validation.getIssueEntitlementStatus(issue(1102)))
    }
}
