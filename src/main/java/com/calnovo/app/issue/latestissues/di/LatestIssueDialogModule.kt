/*
 * Dagger module for the latest-issue dialog. It exposes the hosting Fragment as LatestIssuesView
 * and binds ReadLatestIssueDialogPresenter as the LatestIssuePresenter implementation.
 */
package com.calnovo.app.issue.latestissues.di

import androidx.fragment.app.Fragment
import com.calnovo.app.issue.latestissues.presentation.LatestIssuePresenter
import com.calnovo.app.issue.latestissues.presentation.LatestIssuesView
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface LatestIssueDialogModule {

    companion object {
        /**
         * The cast throws ClassCastException if the fragment does not implement LatestIssuesView.
         */
        @Provides
        fun provideView(fragment: Fragment): LatestIssuesView = fragment as LatestIssuesView
    }

    @Binds
    fun bindPresenter(presenter: ReadLatestIssueDialogPresenter): LatestIssuePresenter
}
