package paywall

/** How the publication asks readers to pay once its free articles are used up. */
sealed class PaywallType {
    /** A number of free articles, then the offers. */
    object MeteredPaywall : PaywallType()

    /** The all-you-can-read subscription. */
    object Aycr : PaywallType()

    object None : PaywallType()
}
