package paywall

import config.PublicationConfig

/** The publication's paywall, from its configuration. */
class PaywallTypeResolver {
    // isTocEnabled() reads the metered_paywall_is_available setting (ResourceAppConfig's pairing).
    fun resolve(configuration: PublicationConfig): PaywallType = when {
        configuration.isTocEnabled() -> PaywallType.MeteredPaywall
        configuration.isSubscriptionEnabled() -> PaywallType.Aycr
        else -> PaywallType.None
    }
}
