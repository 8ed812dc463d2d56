package issue

import com.calnovo.app.issue.entitlements.model.IssueView
import items.IssueList

/**
 * A titled list of issue or publication cards.
 */
class IssueListView(
    var issues: List<IssueView> = emptyList(),
) : IssueList(issues)
