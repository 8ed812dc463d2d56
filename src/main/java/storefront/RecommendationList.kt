package storefront

import com.calnovo.app.issue.entitlements.model.IssueView
import items.IssueList

/** A storefront row of recommended publications. */
class RecommendationList(
    var issues: List<IssueView> = emptyList(),
) : IssueList(issues)
