/*
 * Turns the session flag from the user repository into a library screen state, which the UI
 * collects from state, and tracks which tab is selected. Each emission is mapped in init. No
 * session gives the initial state. A session with the widget disabled gives the disabled state.
 * Otherwise the state holds two tabs, magazines and articles. onTabSelected acts only on that last
 * state and reports selections of the articles tab to analytics.
 */
package com.calnovo.app.library.presentation.viewmodel

import library.LibraryAnalytics as Analytics
import android.app.Application
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovo.app.library.presentation.model.LibraryTabId
import config.PublicationConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.resources.StringIds
import user.UserManagerRepository

class LibraryRootViewModel @Inject constructor(
    application: Application,
    configurationRepository: PublicationConfig,
    val userManagerRepository: UserManagerRepository,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Replaced on each session emission. StateFlow skips a value equal to the current one, and
     * State equality covers only tabs, so a repeated emission with the same tab titles keeps the
     * old instance and its selection.
     */
    val state = MutableStateFlow<State>(State.InitialState)

    sealed class State {
        object InitialState : State()

        data class MagazinesAndArticles(
            val tabs: List<LibraryTab>,
        ) : State() {
            /**
             * This is Compose state declared outside the constructor, so equals ignores it and
             * every new instance starts on the first tab. It is null when tabs is empty or an
             * index lookup found nothing.
             */
            var selectedTab: LibraryTab? by mutableStateOf(tabs.firstOrNull())
                internal set

            val selectedTabIndex: Int by derivedStateOf {
                // Example: with tabs Magazines and Articles and Articles selected, this gives 1. A
                // null selection falls back to 0.
                selectedTab?.let { tabs.indexOf(it) } ?: 0
            }
        }

        object DisabledState : State()
    }

    init {
        userManagerRepository
            .observeUserLogged()
            .onEach { hasSession ->
                state.update {
                    if (hasSession) {
                        // Read again on every session emission, so a change in this setting shows
                        // only at the next emission.
                        if (configurationRepository.isWidgetEnabled()) {
                            State.MagazinesAndArticles(
                                listOf(
                                    LibraryTab(
                                        id = LibraryTabId.V2.Magazines,
                                        title = application.getString(StringIds.mylibraryv2_tab_magazines),
                                    ),
                                    LibraryTab(
                                        id = LibraryTabId.V2.Articles,
                                        title = application.getString(StringIds.mylibraryv2_tab_articles),
                                    ),
                                ),
                            )
                        } else {
                            State.DisabledState
                        }
                    } else {
                        State.InitialState
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun onTabSelected(index: Int) {
        (state.value as? State.MagazinesAndArticles)?.apply {
            // A negative index is clamped to 0, so -2 selects the first tab.
            val tab = tabs.getOrNull(index.coerceIn(0, tabs.size))
            // Only the articles tab is reported to analytics; switching to magazines changes the
            // selection without tracking.
            if (tab?.id == LibraryTabId.V2.Articles) {
                analytics.trackActionOnPageChanged(tab.id)
            }
            selectedTab = tab
        }
    }
}
