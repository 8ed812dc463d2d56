package purchase

/** The bought issue as the summary shows it. */
class IssueSummary {
    var coverImage: String? = null
    var issueName: String? = null
}
