/*
 * When the widget is enabled, starts a background sync of saved library articles shortly after app
 * start. The interactor is injected lazily, so it is only created once the delay has passed.
 */
package com.calnovo.app.library.data

import android.app.Application
import com.calnovo.app.library.domain.LibrarySavedArticlesInteractor
import config.PublicationConfig
import dagger.Lazy as LazyProvider
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import initializer.AppInitializer

/**
 * Initializer for library saved articles list.
 */
class LibrarySavedArticlesInitializer @Inject constructor(
  private val configurationRepository: PublicationConfig,
  private val interactor: LazyProvider<LibrarySavedArticlesInteractor>
) : AppInitializer {
  /**
   * Returns at once; the sync runs later, detached from any lifecycle.
   */
  override fun init(application: Application) {
    if (!configurationRepository.isWidgetEnabled()) {
      return
    }

    GlobalScope.launch {
      // Any exception from the delay or the sync is caught and discarded, so the app is never
      // crashed by a failed sync.
      runCatching {
        delay(DEFAULT_DELAY)
        // This is the first get(), so the interactor is only built here, after the delay.
        interactor.get().syncSavedArticles()
      }
    }
  }

  companion object {
    /**
     * Expressed in milliseconds, as delay expects.
     */
    private const val DEFAULT_DELAY = 2000L
  }
}
