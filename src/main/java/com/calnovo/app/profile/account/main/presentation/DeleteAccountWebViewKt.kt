/*
 * Renders a page in a WebView inside Compose and watches its navigations for a deletion flag. The
 * WebViewClient drives two Compose states. isLoading shows a loading dialog between page start and
 * page finish, and backEnabled lets the system back press step through the WebView history. Any
 * navigation whose URL carries a true adc query parameter calls onDeleted, and the navigation
 * itself still goes ahead.
 */
@file:JvmName("DeleteAccountWebViewKt")

package com.calnovo.app.profile.account.main.presentation

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.calnovo.app.base.presentation.components.LoadingDialog

@Composable
internal fun DeleteAccountScreen(deleteAccountUrl: String, onDeleted: () -> Unit) {
    var isLoading by remember { mutableStateOf(false) }
    var backEnabled by remember { mutableStateOf(false) }
    // Set by both factory and update, so the back handler acts on the view that AndroidView
    // currently holds.
    var webView: WebView? = null

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        AndroidView(
            factory = { context ->
                WebView(context)
                    .also {
                        // JavaScript and DOM storage stay on for the page, while file access and
                        // file-URL cross-origin access stay off. LOAD_NO_CACHE loads resources
                        // from the network rather than the cache.
                        it.settings.javaScriptEnabled = true
                        it.settings.allowFileAccess = false
                        it.settings.domStorageEnabled = true
                        it.settings.allowFileAccessFromFileURLs = false
                        it.settings.allowUniversalAccessFromFileURLs = false
                        it.settings.cacheMode = WebSettings.LOAD_NO_CACHE

                        it.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        it.webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                isLoading = false
                            }

                            override fun onPageStarted(
                                view: WebView,
                                url: String?,
                                favicon: Bitmap?,
                            ) {
                                super.onPageStarted(view, url, favicon)
                                // Read at each page start, so back handling turns on only once the
                                // WebView has history to return to.
                                backEnabled = view.canGoBack()
                                isLoading = true
                            }

                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                // Uri.getBooleanQueryParameter treats a missing adc as false and
                                // any value other than false or 0 as true. For example, ?adc=1
                                // calls onDeleted and ?adc=0 does not, and a null request or URL
                                // also counts as false.
                                val success = request?.url?.getBooleanQueryParameter("adc", false) == true
                                if (success) {
                                    onDeleted()
                                }
                                // The default returns false, so the WebView still loads the URL
                                // even when onDeleted has fired.
                                return super.shouldOverrideUrlLoading(view, request)
                            }
                        }

                        it.loadUrl(deleteAccountUrl)
                        webView = it
                    }
            },
            modifier = Modifier.fillMaxSize(),
            update = { webView = it }
        )

        if (isLoading) {
            LoadingDialog()
        }

        // While disabled, back presses fall through to the activity instead of going back in the
        // page history.
        BackHandler(enabled = backEnabled) {
            webView?.goBack()
        }
    }
}
