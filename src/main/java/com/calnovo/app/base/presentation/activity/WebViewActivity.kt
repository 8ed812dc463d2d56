/*
 * Shows one URL from intent extras in a WebView under a toolbar. onCreate inflates the binding and
 * toolbar, applies the WebView settings and client, and then reads the extras and loads the page.
 * This order is needed because the settings step and the load both use the binding that setViews
 * creates. The client toggles the loading indicator and offers a retry snackbar when the main page
 * fails. It also sends mailto links to an email chooser. The back key walks the WebView history
 * before closing the activity, and a screen view is tracked on each resume when a tracking name
 * was given.
 */
package com.calnovo.app.base.presentation.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ActivityWebViewBinding
import extensions.hideLoading
import extensions.showLoading
import extensions.buildSnackbar as showSnackbar
import timber.log.Timber
import analytics.AnalyticsTracker

open class WebViewActivity : BaseActivity() {

	companion object {
		const val EXTRA_TITLE = "EXTRA_TITLE"
		const val EXTRA_URL = "EXTRA_URL"
		const val EXTRA_SCREEN_TRACK_NAME = "EXTRA_SCREEN_TRACK_NAME"

		/**
		 * A missing key yields the empty string, not null.
		 */
		private fun getTitle(bundle: Bundle): String = bundle.getString(EXTRA_TITLE, "")

		private fun getUrl(bundle: Bundle): String = bundle.getString(EXTRA_URL, "")

		private fun getScreenTrackName(bundle: Bundle): String = bundle.getString(EXTRA_SCREEN_TRACK_NAME, "")

		/**
		 * A null screenTrackName leaves the extra out; initViews then reads an empty string and
		 * turns it into a null tracking name.
		 */
		fun getCallingIntent(context: Context, title: String, url: String, screenTrackName: String?): Intent {
			return Intent(context, WebViewActivity::class.java).apply {
				extras
				putExtra(EXTRA_TITLE, title)
				putExtra(EXTRA_URL, url)
				if (screenTrackName != null) putExtra(EXTRA_SCREEN_TRACK_NAME, screenTrackName)
			}
		}
	}

	protected lateinit var webViewActivity: ActivityWebViewBinding

	private lateinit var toolbar: CalnovoToolbar
	private var toolbarTitle = ""
	private var url = ""
	protected var screenTrackerName: String? = null

	open fun trackScreen(vararg params: String) {
		// Nothing is reported when no tracking name was given; otherwise the name is reported
		// under the an_more string.
		screenTrackerName?.let { AnalyticsTracker.trackScreenView(getString(R.string.an_more), it) }
	}

	/**
	 * The getter builds a new client on every read; only initWebViewSettings reads it.
	 */
	private val webViewClient: WebViewClient
		get() = object : WebViewClient() {
			override fun onPageFinished(view: WebView, url: String) {
				super.onPageFinished(view, url)
				// The WebView is made visible only once a page finishes, and this also clears the
				// indicator shown in onPageStarted.
				webViewActivity.webview.visibility = View.VISIBLE
				this@WebViewActivity.hideLoading()
			}

			override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
				super.onPageStarted(view, s, bitmap)

				this@WebViewActivity.showLoading()
			}

			override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
				super.onReceivedError(view, request, error)
				this@WebViewActivity.hideLoading()

				// Failures of subresources such as images only hide the indicator. Only a failed
				// main page gets the indefinite snackbar, whose retry reloads the activity's url
				// field rather than the request's URL.
				if (request.isForMainFrame) {
					val snackbar = this@WebViewActivity.showSnackbar(
						getString(R.string.zsdk_connection_error_message),
						Snackbar.LENGTH_INDEFINITE
					)
					snackbar?.setAction(getString(R.string.zsdk_action_retry)) { loadData(url) }
					snackbar?.show()

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						Timber.w("Unexpected error loading webview: " + error.description)
					}
				}
			}

			override fun shouldOverrideUrlLoading(view: WebView, urlToLoad: String): Boolean {

				if (urlToLoad.startsWith("mailto:")) {
					sendEmail(urlToLoad.substring(7))
					return true
				}
				return false
			}

			// API 24+ overload with the same mailto handling, reading the URL from the request.
			@TargetApi(Build.VERSION_CODES.N)
			override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
				val urlToLoad = request.url.toString()
				if (urlToLoad.startsWith("mailto:")) {
					sendEmail(request.url.toString().substring(7))
					return true
				}
				return false
			}
		}

	internal open fun handleJavascriptConsoleMessage(consoleMessage: ConsoleMessage) {

		Timber.d("Level: ${consoleMessage.messageLevel()} - Message: ${consoleMessage.message()}")
	}

	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		setViews()
		initWebViewSettings()
		initViews()
	}

	@SuppressLint("SetJavaScriptEnabled")
	private fun initWebViewSettings() {
		webViewActivity.run {
			// File URLs may load, but their scripts get no access to other files or origins.
			// LOAD_NO_CACHE makes every load skip the cache.
			webview.settings.javaScriptEnabled = true
			webview.settings.allowFileAccess = true
			webview.settings.allowFileAccessFromFileURLs = false
			webview.settings.allowUniversalAccessFromFileURLs = false
			webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
			webview.webViewClient = webViewClient
		}
	}

	private fun initViews() {
		// With no extras, the empty string is loaded.
		url = intent.extras?.let { getUrl(it) } ?: ""
		// A missing or empty name leaves it null, so trackScreen reports no screen view.
		screenTrackerName = intent.extras?.let { getScreenTrackName(it) }?.takeIf { it.isNotEmpty() }
		toolbarTitle = intent.extras?.let { getTitle(it) } ?: ""

		loadData(url)
		// Sets the title again because setViews ran before the extras were read, while
		// toolbarTitle was still empty.
		toolbar.withTitle(toolbarTitle)
	}

	private fun loadData(url: String) {
		webViewActivity.webview.loadUrl(url)
	}

	private fun sendEmail(email: String) {
		val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
			data = Uri.parse("mailto:$email")
		}
		try {
			startActivity(Intent.createChooser(emailIntent, getString(R.string.zsdk_send_email_using)))
		} catch (ex: ActivityNotFoundException) {
			Timber.w("There are no email clients installed", ex)
		}
	}

	private fun setViews() {
		webViewActivity = ActivityWebViewBinding.inflate(layoutInflater)
		setContentView(webViewActivity.root)

		toolbar = findViewById(R.id.toolbar)
		toolbar.withActivity(this)
			.withBackButton(true)
			.withTitleVisible(true)
			.withTitle(toolbarTitle)
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so coming back to this screen counts as another view.
		trackScreen()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Clears an indicator that a page load still in progress may have left showing.
		hideLoading()
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		if (event.action == KeyEvent.ACTION_DOWN) {
			// The back key is always consumed here, so the default back handling never runs for
			// this activity.
			return if (keyCode == KeyEvent.KEYCODE_BACK) {
				handleKeyCodeBackAction()
				true
			} else super.onKeyDown(keyCode, event)
		}
		return super.onKeyDown(keyCode, event)
	}

	private fun handleKeyCodeBackAction() {
		// Steps back through the WebView's own history first and finishes only when there is no
		// earlier page.
		if (webViewActivity.webview.canGoBack()) {
			webViewActivity.webview.goBack()
		} else {
			finish()
		}
	}
}
