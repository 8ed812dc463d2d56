/*
 * Builds the article reader's intent for one issue and article and hands it to the navigation
 * dispatcher to start.
 */
package articles

import android.content.Context
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity
import javax.inject.Inject

/** Opens one article in the article reader. */
class ArticlesNavigator @Inject constructor(
    private val context: Context,
    private val dispatcher: NavigationDispatcher,
) : BaseNavigator(dispatcher) {

    /**
     * The last argument of getCallingIntent is null here; sourceScreen is passed on exactly as
     * given.
     */
    fun navigateToArticle(issueId: Int, articleId: Int, sourceScreen: String) =
        dispatcher.navigate(ArticleReaderActivity.getCallingIntent(context, issueId, articleId, sourceScreen, null))
}
