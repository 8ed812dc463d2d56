/*
 * Shows the full details of one issue's publication in a scrolling Compose column under a back
 * toolbar. The issue arrives as the intent extra that getCallingIntent writes. The activity only
 * renders, while the view model reads that same extra back from its saved state, and a tapped
 * category is passed to the view model's onCategoryClicked. When the extra is missing, the view
 * model's issueDetail is null and only the toolbar is drawn.
 */
package com.calnovo.app.issue.moreinfo.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.Category
import app.resources.StringIds
import com.calnovo.app.base.presentation.components.ToolbarWithBack
import com.calnovo.app.issue.entitlements.model.IssueDetail
import com.calnovo.styles.CalnovoTheme
import com.calnovo.styles.setThemedContent

/**
 * An issue's publication in full: description, country, language, frequency, publisher and
 * categories; a category opens its issue list.
 */
class IssueMoreInfoActivity : HiltIssueMoreInfoActivity() {

    /**
     * Created lazily by the viewModels delegate on first access inside the content lambda; its
     * SavedStateHandle is how EXTRA_ISSUE_DETAIL from the intent reaches it.
     */
    private val viewModel: IssueMoreInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            Column {
                ToolbarWithBack(StringIds.title_activity_issue_more_info, ::finish)
                viewModel.issueDetail?.let { IssueMoreInfo(it, viewModel::onCategoryClicked) }
            }
        }
    }

    companion object {
        const val EXTRA_ISSUE_DETAIL = "ISSUE_DETAIL"

        /**
         * The cast selects the Parcelable overload of putExtra, so IssueDetail must be Parcelable
         * at runtime; otherwise the cast throws ClassCastException.
         */
        fun getCallingIntent(context: Context, issueDetail: IssueDetail) =
            Intent(context, IssueMoreInfoActivity::class.java).putExtra(EXTRA_ISSUE_DETAIL, issueDetail as android.os.Parcelable)
    }
}

@Composable
private fun IssueMoreInfo(issue: IssueDetail, onCategoryClick: (Category) -> Unit) {
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        // A missing name or description shows as an empty Text, unlike the labelled lines below,
        // which are dropped when empty.
        Text(issue.publicationName.orEmpty(), style = CalnovoTheme.typography.h5)
        Text(issue.issueDescription.orEmpty(), Modifier.padding(vertical = 8.dp), style = CalnovoTheme.typography.body1)
        // A value the publication doesn't give leaves its line out.
        listOf(
            StringIds.country_with_value to issue.country,
            StringIds.language_with_value to issue.language,
            StringIds.frequency_with_value to issue.frequency,
            StringIds.publisher_with_value to issue.publisher,
        ).forEach { (label, value) ->
            if (!value.isNullOrEmpty()) Text(stringResource(label, value), style = CalnovoTheme.typography.body2)
        }
        // Each category is its own tappable line, and the tap passes the whole Category up, so the
        // view model gets both its id and its name.
        issue.categories.forEach { category ->
            Text(
                category.name,
                Modifier.clickable { onCategoryClick(category) }.padding(vertical = 8.dp),
                color = CalnovoTheme.colors.primary,
                style = CalnovoTheme.typography.subtitle1,
            )
        }
    }
}
