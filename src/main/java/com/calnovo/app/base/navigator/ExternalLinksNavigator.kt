package com.calnovo.app.base.navigator

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject

/** Opens links outside the app: the browser, the mail client. */
class ExternalLinksNavigator @Inject constructor(
    context: Context,
    private val navigationDispatcher: NavigationDispatcher,
) : BaseNavigator(navigationDispatcher) {

    fun navigateToExternalUrl(url: String) =
        navigationDispatcher.navigate(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** A new mail with [content] as its text. */
    fun navigateToContactUsEmail(content: String) = navigationDispatcher.navigate(
        Intent.createChooser(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, content),
            null,
        )
    )
}
