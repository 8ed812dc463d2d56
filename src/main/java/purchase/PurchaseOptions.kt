package purchase

import billingmodel.PriceDetails

/** A bundle purchase's options: what it grants, and whether it is a gift. */
class PurchaseOptions {
    var amount: PriceDetails.PriceAmount? = null
    var isGift: Boolean = false
}
