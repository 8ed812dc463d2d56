/*
 * Each object turns a SearchResultsInteractor method into a suspend function reference taking a
 * query and a page number. One returns publications as issue views and the other returns stories.
 * A results tab can then call its search without holding the interactor.
 */
package com.calnovo.app.search.main.di

import app.story2.StoryView
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.search.main.domain.SearchResultsInteractor
import kotlin.reflect.KSuspendFunction2

/** The publications tab searches publications. */
object SearchFunctionModule_ProvideSearchFunctionFactory {
    @JvmStatic
    fun provideSearchFunction(interactor: SearchResultsInteractor): KSuspendFunction2<String, Int, List<IssueView>> =
        interactor::searchPublications
}

/** The stories tab searches stories. */
object SearchFunctionModule2_ProvideSearchFunctionFactory {
    @JvmStatic
    fun provideSearchFunction(interactor: SearchResultsInteractor): KSuspendFunction2<String, Int, List<StoryView>> =
        interactor::searchStories
}
