package profilestatus

/**
 * What the magazine profile renders: loading, the subscription and single-issue buttons with their
 * prices, the reader-clause button, or an error.
 */
sealed class MagazineProfileStatus {
    object IdleStatus : MagazineProfileStatus()

    data class LoadingStatus(val cancelable: Boolean) : MagazineProfileStatus()

    /** A null title means there is no subscription to offer. */
    data class SubscriptionStatus(
        val title: String? = null,
        val regularPrice: String? = null,
        val issuesCount: Int? = null,
        val hasVat: Boolean? = null,
        val oldPrice: String? = null,
        val pricePerIssue: String? = null,
        val hasOffer: Boolean? = null,
        val regularPeriod: String? = null,
        val offerPeriod: String? = null,
        val offerPrice: String? = null,
        val disclaimerText: String? = null,
    ) : MagazineProfileStatus()

    /** A null title hides the single-issue button. */
    data class SingleIssueStatus(
        val title: String? = null,
        val price: String? = null,
        val isFree: Boolean? = null,
        val hasVat: Boolean? = null,
    ) : MagazineProfileStatus()

    data class ReaderClauseStatus(val isUserLogged: Boolean) : MagazineProfileStatus()

    data class ErrorStatus(
        val errorType: MagazineProfileErrorType,
        val publicationId: Int? = null,
        val issueId: Int? = null,
    ) : MagazineProfileStatus()
}
