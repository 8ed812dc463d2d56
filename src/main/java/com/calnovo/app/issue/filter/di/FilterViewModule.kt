/*
 * Supplies the filter dialog's presenter and view to the fragment-scoped dependency graph.
 */
package com.calnovo.app.issue.filter.di

import androidx.fragment.app.Fragment
import com.calnovo.app.issue.filter.presentation.FilterIssuesPresenter
import com.calnovo.app.issue.filter.presentation.FilterPresenter
import com.calnovo.app.issue.filter.presentation.FilterView
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
interface FilterViewModule {

    /**
     * Any request for FilterPresenter gets a FilterIssuesPresenter.
     */
    @Binds
    fun bindPresenter(presenter: FilterIssuesPresenter): FilterPresenter

    companion object {
        /**
         * Casts the injected fragment to FilterView, so a fragment that does not implement it
         * makes injection throw ClassCastException.
         */
        @Provides
        fun provideView(fragment: Fragment) = fragment as FilterView
    }
}
