package com.calnovo.app.profile.account.main.presentation;

/**
 * Dagger factory for the AccountViewModel class name string, served from one shared instance.
 */
public final class AccountViewModelNameProvider implements dagger.internal.Factory<String> {
  /**
   * The holder class defers creating the single instance until first use, with no locking needed.
   */
  public static AccountViewModelNameProvider create() {
    return com.calnovo.app.profile.account.main.presentation.AccountViewModelNameProvider.ViewModelNameProviderHolder.instance();
  }

  public static String provide() {
    // The name is returned only after passing through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        com.calnovo.app.profile.account.main.presentation.AccountViewModelClassName.provide());
  }

  @Override
  public String get() {
    // Calls the static provide on each request; nothing is cached.
    return provide();
  }

  private static final class ViewModelNameProviderHolder {
    private static final com.calnovo.app.profile.account.main.presentation.AccountViewModelNameProvider INSTANCE = new com.calnovo.app.profile.account.main.presentation.AccountViewModelNameProvider();

    static com.calnovo.app.profile.account.main.presentation.AccountViewModelNameProvider instance() {
      return INSTANCE;
    }
  }
}
