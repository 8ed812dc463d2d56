package giap

import com.android.billingclient.api.BillingClient

/** The store's product types: one-time (a single issue) and subscriptions. */
object SkuIdentifiers {
    val singleIssue: String = BillingClient.ProductType.INAPP
    val subscription: String = BillingClient.ProductType.SUBS
}
