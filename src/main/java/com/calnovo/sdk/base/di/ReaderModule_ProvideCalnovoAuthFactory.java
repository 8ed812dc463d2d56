/*
 * Gives the component a static way to call ReaderModule.provideCalnovoAuth with the user
 * repository, download service, analytics, bookmark interactor and dispatchers, in that order. The
 * module builds an AuthManager and returns it as CalnovoProAuth; a null return throws
 * NullPointerException through checkNotNullFromProvides.
 */
package com.calnovo.sdk.base.di;

import analytics.Analytics;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideCalnovoAuthFactory {
  private ReaderModule_ProvideCalnovoAuthFactory() {
  }

  public static CalnovoProAuth provideCalnovoAuth(ReaderModule instance, UserRepository userRepository, DownloadServiceInteractor downloadServiceInteractor, Analytics analytics, BookmarkInteractor bookmarkInteractor, CoroutineDispatchers dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoAuth(userRepository, downloadServiceInteractor, analytics, bookmarkInteractor, dispatchers));
  }
}
