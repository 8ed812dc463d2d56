/*
 * Marker type for story result presenters that adds no members to the base contract.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

interface StoriesSearchPresenter : BaseSearchResultsPresenter
