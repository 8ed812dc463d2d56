package contract

import items.ListItem

/** The shop tab: its rows from the backend, or what went wrong. */
interface StorefrontView {
    fun showLoading()

    fun showStorefront(items: List<ListItem>)

    fun showNetworkError()

    fun showUnexpectedError()

    fun showMessage(stringId: Int)
}
