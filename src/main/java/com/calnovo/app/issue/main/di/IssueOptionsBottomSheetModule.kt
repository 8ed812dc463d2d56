/*
 * Hilt module for the fragment component: binds IssueOptionsBottomSheetPresenter as the
 * IssueItemLoadListener, and provides IssueListView by casting the injecting Fragment, which
 * therefore must implement that interface.
 */
package com.calnovo.app.issue.main.di

import androidx.fragment.app.Fragment
import com.calnovo.app.issue.main.presentation.view.IssueItemLoadListener
import com.calnovo.app.issue.main.presentation.view.IssueListView
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
interface IssueOptionsBottomSheetModule {

    @Binds
    fun bindPresenter(presenter: IssueOptionsBottomSheetPresenter): IssueItemLoadListener

    companion object {
        @Provides
        fun provideView(fragment: Fragment) = fragment as IssueListView
    }
}
