/*
 * Keeps the library sort sheet's chosen option, starting at the default, and mirrors each choice
 * to the view; the offered options come from the library configuration.
 */
package library

import com.calnovo.app.library.domain.LibraryConfigurationRepository
import com.calnovo.app.library.presentation.model.SortingOption
import com.calnovo.app.library.presentation.view.SortingOptionsState
import com.calnovo.app.library.presentation.view.SortingOptionsView
import javax.inject.Inject

/** The library sort sheet's state: the options the configuration offers and the one chosen. */
class LibrarySortBottomSheetPresenter @Inject constructor(
    private val view: SortingOptionsView,
    private val libraryConfigurationRepository: LibraryConfigurationRepository,
) : SortingOptionsState {

    /**
     * Set only through selectOption, so the stored choice and the view stay in step.
     */
    override var selectedOption: SortingOption = SortingOptionsState.DEFAULT_OPTION
        private set

    override fun selectOption(option: SortingOption) {
        selectedOption = option
        view.toggleOptions(option)
        view.updateSortType(option)
    }

    /**
     * Goes through selectOption so resetting also updates the view.
     */
    override fun selectDefaultOption() = selectOption(SortingOptionsState.DEFAULT_OPTION)

    override fun showOrHideSortingOptions() =
        view.showOrHideSortingOptions(libraryConfigurationRepository.getAvailableSortingOptions())
}
