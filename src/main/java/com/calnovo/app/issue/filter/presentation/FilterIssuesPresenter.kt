/*
 * Keeps one chosen value per filter type for the filter dialog and pushes every change to the
 * view. Options start from the view's restored options, or from "all" for each injected type. A
 * menu tap loads that type's values through runTask and shows them with "all" first. A pick
 * replaces that type's entry, reset turns every entry back to "all", and apply hands the current
 * list to the registered listener.
 */
package com.calnovo.app.issue.filter.presentation

import app.resources.StringIds
import com.calnovo.app.issue.filter.domain.model.FilterOption
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.domain.model.FilterValue
import com.calnovo.app.issue.filter.presentation.event.OnFilterChangedListener
import com.calnovo.app.profile.newsstandselector.domain.NewsstandsSelectorInteractor
import com.calnovo.app.search.main.domain.CategoriesInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject
import resources.ResourcesRepository

/**
 * The filter dialog: one chosen value per filter type ("all" at first), changed page by page and
 * handed to the list when applied.
 */
@Suppress("LongParameterList", "UnusedPrivateProperty")
class FilterIssuesPresenter @Inject constructor(
    private val view: FilterView,
    private val newsstandsSelectorInteractor: NewsstandsSelectorInteractor,
    private val categoriesInteractor: CategoriesInteractor,
    private val resourcesRepository: ResourcesRepository,
    private val filterTypes: List<FilterType>,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), FilterPresenter {

    /**
     * Each change assigns a fresh ArrayList rather than editing this one, so a list already passed
     * to the view or listener keeps its contents.
     */
    override var filterOptions = ArrayList<FilterOption>()

    private var listener: OnFilterChangedListener? = null

    /**
     * Built anew on each read; its null id is what the list search treats as no filter for that
     * type.
     */
    private val allValue get() = FilterValue(null, resourcesRepository.getString(StringIds.filter_list_all_title))

    override fun loadData() {
        // Restored options take precedence over the injected types: types [Category, Language]
        // with nothing restored start as [Category: all, Language: all].
        filterOptions = ArrayList(view.restoredOptions ?: filterTypes.map { FilterOption(it, allValue) })
        view.updateFilters(filterOptions)
    }

    override fun onResetFilters() {
        filterOptions = ArrayList(filterOptions.map { FilterOption(it.type, allValue) })
        view.updateFilters(filterOptions)
    }

    override fun onApplyFilters() {
        // Does nothing when no listener is registered.
        listener?.onFilterChanged(filterOptions)
    }

    /** Shows the values of the menu option's type, "all" first. */
    override fun openFilterOptions(menuOption: FilterOption) {
        runTask(
            { valuesOf(menuOption.type) },
            onSuccess = { values ->
                view.showFilterOptions(menuOption, (listOf(allValue) + values).map { FilterOption(menuOption.type, it) })
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun onFilterSelected(filterOption: FilterOption) {
        // Replaces the entry of the same type; a type not already in the list is not added.
        filterOptions = ArrayList(filterOptions.map { if (it.type == filterOption.type) filterOption else it })
        view.updateFilters(filterOptions)
    }

    override fun unregisterOnFilterChangedListener() {
        listener = null
    }

    override fun registerOnFilterChangedListener(listener: OnFilterChangedListener) {
        this.listener = listener
    }

    private suspend fun valuesOf(type: FilterType): List<FilterValue> = when (type) {
        // The numeric category id becomes text here and is parsed back to an Int by
        // FilterableIssueListInteractor.
        FilterType.Category -> categoriesInteractor.getCategories().map { FilterValue(it.id.toString(), it.title) }
        // Language has no values, so its page offers only "all".
        FilterType.Language -> emptyList()
    }
}
