package com.calnovo.app.issue.filter.di

import androidx.fragment.app.Fragment
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.presentation.FilterView
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
interface FilterTypesModule {

    companion object {
        /** The filter types the list screen passed to its filter dialog; none when it passed none. */
        @Provides
        fun provideFilterTypes(fragment: Fragment): List<FilterType> = (fragment as FilterView).filterTypes ?: emptyList()
    }
}
