/*
 * Exposes one string resource id as a constant of this object for analytics code.
 */
package analytics

import com.calnovo.app.R

/**
 * Analytics values.
 */
object AnalyticsStrings {
    const val an_param_article_counter_cta_source_saved_articles = R.string.an_param_article_counter_cta_source_saved_articles
}
