/*
 * Re-exports shared string resource ids, such as error messages and dialog actions, as constants
 * under one object.
 */
package common

import com.calnovo.app.R

/**
 * Strings shared by many screens.
 */
object CommonStringResources {
    const val unexpected_error = R.string.unexpected_error
    const val network_error = R.string.network_error
    const val retry = R.string.retry
    const val legal_notices_item = R.string.legal_notices_item
    const val undo = R.string.undo
    const val confirm = R.string.confirm
    const val cancel = R.string.cancel
}
