/*
 * Re-exports three string resource ids from the app's R class that name article analytics
 * parameters.
 */
package articles

import com.calnovo.app.R

/**
 * Article analytics parameter names.
 */
object ArticleParamIds {
    const val an_param_article_id = R.string.an_param_article_id
    const val an_param_article_name = R.string.an_param_article_name
    const val an_param_unique_story_id = R.string.an_param_unique_story_id
}
