/*
 * Re-exports the empty and filled follow-publication icon drawable ids as constants.
 */
package designresources

import com.calnovo.app.R

/**
 * Drawables shared by many screens.
 */
object DrawablesR {
    const val ic_follow_publication_empty = R.drawable.ic_follow_publication_empty
    const val ic_follow_publication_filled = R.drawable.ic_follow_publication_filled
}
