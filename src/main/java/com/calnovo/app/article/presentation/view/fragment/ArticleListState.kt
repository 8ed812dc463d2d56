/*
 * Holds the states an article list screen can be in: idle, loading or loaded (each flagged as
 * blocking or not), a full list of stories, a refreshed list, an error for the whole list and an
 * error tied to one story. Each data class overrides toString with a short label in place of its
 * class name.
 */
package com.calnovo.app.article.presentation.view.fragment

import app.story2.StoryView

sealed class ArticleListState {
    data class ArticleListData(val articles: List<StoryView>) : ArticleListState() {
        override fun toString(): String = "Data(articles=$articles)"
    }

    object ArticleListIdle : ArticleListState()
    /**
     * isContentLoaded records whether articles were already on screen when the error happened, so
     * an error can be told apart from a failed first load.
     */
    data class ArticleListErrorState(val errorType: ArticlesPageState, val isContentLoaded: Boolean) :
        ArticleListState() {
        override fun toString(): String = "Error(errorType=$errorType, isContentLoaded=$isContentLoaded)"
    }

    /**
     * Carries the story that failed together with the error type, unlike ArticleListErrorState,
     * which covers the whole list.
     */
    data class StoryErrorState(val storyView: StoryView, val errorType: ArticlesPageState) :
        ArticleListState() {
        override fun toString(): String = "GetStoryError(storyView=$storyView, errorType=$errorType)"
    }
    data class ArticleListLoadedState(val isBlocking: Boolean) : ArticleListState() {
        override fun toString(): String = "Loaded(isBlocking=$isBlocking)"
    }

    data class ArticleListLoadingState(val isBlocking: Boolean) : ArticleListState() {
        override fun toString(): String = "Loading(isBlocking=$isBlocking)"
    }

    data class ArticleListRefreshState(val articles: List<StoryView>) : ArticleListState() {
        override fun toString(): String = "Refresh(articles=$articles)"
    }
}
