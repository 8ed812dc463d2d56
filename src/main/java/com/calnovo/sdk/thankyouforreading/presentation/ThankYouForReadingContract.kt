/*
 * View and actions of the thank-you page. The actions also take Presenter's lifecycle calls, such
 * as the onDestroy that the fragment sends.
 */
package com.calnovo.sdk.thankyouforreading.presentation

import com.calnovo.core.presentation.presenter.Presenter

/** The page after an issue's last story. */
interface ThankYouForReadingContract {

    interface View {
        fun showIssueName(issueName: String)

        /**
         * Takes a string resource id, not text.
         */
        fun showButton(textRes: Int)

        fun showMessage(messageRes: Int)

        fun close()
    }

    interface ViewActions : Presenter {
        fun loadIssue(issueId: Int)

        fun onButtonClicked(issueId: Int)
    }
}
