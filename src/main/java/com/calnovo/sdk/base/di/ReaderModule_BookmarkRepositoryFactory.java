/*
 * Gives a static call site for ReaderModule.bookmarkRepository. It passes the RetrofitAdapter and
 * UserRepository through and throws NullPointerException if the module returns null; the private
 * constructor blocks instantiation.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.sdk.bookmarks.domain.BookmarkService;
import com.calnovo.sdk.configuration.domain.UserRepository;
import dagger.internal.Preconditions;

public final class ReaderModule_BookmarkRepositoryFactory {
  private ReaderModule_BookmarkRepositoryFactory() {
  }

  public static BookmarkService bookmarkRepository(ReaderModule instance, RetrofitAdapter retrofitAdapter, UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.bookmarkRepository(retrofitAdapter, userRepository));
  }
}
