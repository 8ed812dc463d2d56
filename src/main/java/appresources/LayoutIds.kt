/*
 * Re-exports one layout resource id from the app's R class as a constant.
 */
package appresources

import com.calnovo.app.R

/**
 * Layouts.
 */
object LayoutIds {
    const val dialog_add_issue = R.layout.dialog_add_issue
}
