package model

/**
 * The payment method the user saved with the store: a card (provider is the card brand) or
 * PayPal (provider "PayPal", with the account's email), with its billing address.
 */
class PaymentProfile(
    val id: Long = 0,
    val provider: String = "",
    val firstName: String? = null,
    val lastName: String? = null,
    val last4: String? = null,
    val emailPaypal: String? = null,
    val address: String? = null,
    val city: String? = null,
    val provinceCode: String? = null,
    val countryCode: String? = null,
)
