/*
 * Marker type for publication result presenters that adds no members to the base contract.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

interface PublicationsSearchPresenter : BaseSearchResultsPresenter
