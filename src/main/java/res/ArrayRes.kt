/*
 * Re-exports the app's array resource ids as compile-time constants under the resources' own
 * names, so other code can look the arrays up by id without importing R itself.
 */
package res

import com.calnovo.app.R

/**
 * Application settings held as array resources.
 */
object ArrayRes {
    const val auth_options = R.array.auth_options
    const val explore_lists = R.array.explore_lists
    const val library_sort = R.array.library_sort
    const val reader_mode_phone = R.array.reader_mode_phone
    const val reader_mode_tablet = R.array.reader_mode_tablet
    const val search_options = R.array.search_options
    const val tab_items = R.array.tab_items
    const val zendesk_category_list = R.array.zendesk_category_list
}
