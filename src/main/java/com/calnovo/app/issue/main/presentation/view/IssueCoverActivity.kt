/*
 * Shows an issue cover image under a toolbar titled with the publication name, both read from
 * intent extras. Callers build the launch intent with getCallingIntent, which stores the two
 * extras under the same keys the private Bundle readers look up. onCreate must run getViews before
 * setData, because setData uses the binding that getViews assigns.
 */
package com.calnovo.app.issue.main.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.IssueCoverBinding
import utils.imageSource
import utils.loadImage
import app.resources2.IdRes
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.app.base.presentation.activity.BaseActivity

/**
 * IssueCoverActivity class
 * This activity display the issue cover image
 */
class IssueCoverActivity : BaseActivity() {

    private lateinit var issueCoverActivity: IssueCoverBinding
    private lateinit var toolbar: CalnovoToolbar

    private fun getViews() {

        issueCoverActivity = IssueCoverBinding.inflate(layoutInflater)

        setContentView(issueCoverActivity.root)
        // Called only after setContentView, so findViewById can find IdRes.toolbar in the inflated
        // layout.
        setToolbar()
    }

    private fun setData() {

        // A missing bundle or key yields an empty string instead of null, so loadImage always gets
        // a source.
        val issueCoverImage = intent.extras?.getIssueCoverImage() ?: ""
        issueCoverActivity.coverImageview.loadImage(imageSource(issueCoverImage))
    }

    /**
     * Private method, sets the app toolbar
     */
    private fun setToolbar() {

        val publicationName = intent.extras?.getPublicationName() ?: ""

        toolbar = findViewById(IdRes.toolbar)

        toolbar.withActivity(this).withBackButton(true).withTitleVisible(true).withTitle(publicationName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViews()
        setData()
    }

    //region Extras

    companion object {

        private const val EXTRA_PUBLICATION_NAME: String = "PUBLICATION_NAME"
        private const val EXTRA_ISSUE_COVER_IMAGE: String = "ISSUE_COVER_IMAGE"

        /**
         * The "" default keeps these readers non-null when an extra is absent.
         */
        private fun Bundle.getPublicationName(): String = getString(EXTRA_PUBLICATION_NAME, "")

        private fun Bundle.getIssueCoverImage(): String = getString(EXTRA_ISSUE_COVER_IMAGE, "")

        const val REQUEST_CODE_ISSUE_COVER = 1020

        fun getCallingIntent(
            context: Context,
            publicationName: String,
            issueCoverImage: String
        ): Intent {

            val intent = Intent(context, IssueCoverActivity::class.java)

            // Uses the same private keys the Bundle readers query, so values pass through
            // unchanged.
            intent.apply {
                putExtra(EXTRA_PUBLICATION_NAME, publicationName)
                putExtra(EXTRA_ISSUE_COVER_IMAGE, issueCoverImage)
            }

            return intent
        }
    }

    //endregion
}
