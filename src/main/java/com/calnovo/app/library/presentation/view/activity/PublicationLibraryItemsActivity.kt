/*
 * Hosts the library magazines Compose screen, driven by a Hilt-injected LibraryMagazinesViewModel
 * and the current window size class. Callers build the launch Intent through getCallingIntent,
 * which packs the publication id, title and library tab id as extras under the companion's keys.
 */
package com.calnovo.app.library.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.app.library.presentation.components.LibraryMagazinesScreen
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import com.calnovo.styles.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PublicationLibraryItemsActivity : LibraryBaseActivity() {

    /**
     * Created lazily on first access and scoped to this activity, so the same instance survives
     * configuration changes such as rotation.
     */
    private val viewModel by viewModels<LibraryMagazinesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            // Handed to the screen so it can pick a layout for the current window size.
            val layoutMode = rememberWindowSizeClass()
            LibraryMagazinesScreen(viewModel, layoutMode)
        }
    }
    companion object {

        /**
         * Public while the other two keys are private, so this key can be referenced from outside
         * the class.
         */
        const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        private const val EXTRA_PUBLICATION_TITLE = "PUBLICATION_TITLE"
        private const val EXTRA_LIBRARY_TAB_ID = "LIBRARY_TAB_ID"
        const val REQUEST_CODE_ISSUES_BY_TITLE = 1004

        fun getCallingIntent(
            context: Context,
            publicationId: Int,
            publicationTitle: String,
            tabId: LibraryTabId
        ): Intent {
            return Intent(
                context,
                PublicationLibraryItemsActivity::class.java
            ).apply {
                putExtra(EXTRA_PUBLICATION_ID, publicationId)
                putExtra(EXTRA_PUBLICATION_TITLE, publicationTitle)
                // LibraryTabId must be Serializable or Parcelable for this putExtra overload to
                // compile.
                putExtra(EXTRA_LIBRARY_TAB_ID, tabId)
            }
        }
    }
}
