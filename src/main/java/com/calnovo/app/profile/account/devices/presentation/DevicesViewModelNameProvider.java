package com.calnovo.app.profile.account.devices.presentation;

/**
 * Dagger factory for the DevicesViewModel class name string, served from one shared instance.
 */
public final class DevicesViewModelNameProvider implements dagger.internal.Factory<String> {
  /**
   * The holder class is loaded only on first use, so the single instance is created lazily without
   * locking.
   */
  public static DevicesViewModelNameProvider create() {
    return com.calnovo.app.profile.account.devices.presentation.DevicesViewModelNameProvider.ViewModelNameProviderHolder.instance();
  }

  public static String provide() {
    // The name is returned only after passing through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        com.calnovo.app.profile.account.devices.presentation.DevicesViewModelClassName.provide());
  }

  @Override
  public String get() {
    // Recomputes through the static provide on every call; nothing is cached.
    return provide();
  }

  private static final class ViewModelNameProviderHolder {
    private static final com.calnovo.app.profile.account.devices.presentation.DevicesViewModelNameProvider INSTANCE = new com.calnovo.app.profile.account.devices.presentation.DevicesViewModelNameProvider();

    static com.calnovo.app.profile.account.devices.presentation.DevicesViewModelNameProvider instance() {
      return INSTANCE;
    }
  }
}
