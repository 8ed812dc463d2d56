package giap

import com.android.billingclient.api.BillingClient.BillingResponseCode

/** The store's response codes that get their own message. */
object BillingErrorCodes {
    val billingUnavailable = BillingResponseCode.BILLING_UNAVAILABLE
    val itemUnavailable = BillingResponseCode.ITEM_UNAVAILABLE
    val itemAlreadyOwned = BillingResponseCode.ITEM_ALREADY_OWNED
}
