package com.calnovo.app.profile.account.main.presentation;

/**
 * Dagger factory for the AccountDetailsViewModel class name string, served from one shared
 * instance.
 */
public final class AccountDetailsViewModelNameProvider implements dagger.internal.Factory<String> {
  /**
   * The nested holder is initialized on first access, so the single instance is built lazily and
   * without locks.
   */
  public static AccountDetailsViewModelNameProvider create() {
    return com.calnovo.app.profile.account.main.presentation.AccountDetailsViewModelNameProvider.ViewModelNameProviderHolder.instance();
  }

  public static String provide() {
    // The name is returned only after passing through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        com.calnovo.app.profile.account.main.presentation.AccountDetailsViewModelClassName.provide());
  }

  @Override
  public String get() {
    // Delegates to the static provide on every call, with nothing cached.
    return provide();
  }

  private static final class ViewModelNameProviderHolder {
    private static final com.calnovo.app.profile.account.main.presentation.AccountDetailsViewModelNameProvider INSTANCE = new com.calnovo.app.profile.account.main.presentation.AccountDetailsViewModelNameProvider();

    static com.calnovo.app.profile.account.main.presentation.AccountDetailsViewModelNameProvider instance() {
      return INSTANCE;
    }
  }
}
