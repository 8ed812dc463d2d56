package common

import com.calnovo.app.R

/**
 * Analytics parameter names for the source screen.
 */
object SourceParamIds {
    const val an_param_source_screen = R.string.an_param_source_screen
}
