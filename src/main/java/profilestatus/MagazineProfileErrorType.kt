/*
 * The kinds of error the magazine profile can report, carried by
 * MagazineProfileStatus.ErrorStatus.
 */
package profilestatus

enum class MagazineProfileErrorType {
    ForbiddenDownloadError,
    UnexpectedError,
    NetworkError,
    GoogleInAppError,
    MagazineSubscriptionError,
    BillingUnavailableError,
    ItemAlreadyOwnedError,
    ItemUnavailableError,
    GenericError,
    FollowPublicationError,
}
