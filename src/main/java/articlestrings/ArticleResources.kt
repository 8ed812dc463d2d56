/*
 * Re-exports one string resource id from the app's R class, used as an article analytics value.
 */
package articlestrings

import com.calnovo.app.R

/**
 * Article analytics values.
 */
object ArticleResources {
    const val an_param_article_counter_cta_source_explore_issue_search = R.string.an_param_article_counter_cta_source_explore_issue_search
}
