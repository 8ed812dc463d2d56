/*
 * Builds its screen in code: a vertical LinearLayout with a Toolbar, which serves as the action
 * bar, above a WebView that takes the remaining height. The three extras it reads are written only
 * through getCallingIntent, under keys private to this class. The up arrow closes the screen.
 */
package com.calnovo.sdk.reader.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** An article published outside the app's issues, shown from its address under its title and author. */
class ExternalArticleReaderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this)
        val webView = WebView(this).apply {
            // A plain WebViewClient keeps clicked links loading inside this WebView instead of
            // handing them to a browser app.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra(EXTRA_ARTICLE_URL).orEmpty())
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            // A height of 0 with weight 1 makes the WebView fill whatever height the toolbar
            // leaves.
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Title and subtitle are set after setSupportActionBar, since supportActionBar is null
        // until then.
        supportActionBar?.title = intent.getStringExtra(EXTRA_TITLE)
        supportActionBar?.subtitle = intent.getStringExtra(EXTRA_AUTHOR_NAME)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_TITLE = "TITLE"
        private const val EXTRA_ARTICLE_URL = "ARTICLE_URL"
        private const val EXTRA_AUTHOR_NAME = "AUTHOR_NAME"

        /**
         * Writes the extras under the same keys onCreate reads. Because the keys are private,
         * other callers must use this to open the screen.
         */
        fun getCallingIntent(context: Context, title: String, articleUrl: String, authorName: String): Intent =
            Intent(context, ExternalArticleReaderActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ARTICLE_URL, articleUrl)
                .putExtra(EXTRA_AUTHOR_NAME, authorName)
    }
}
