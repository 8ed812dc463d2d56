/*
 * Supplies the welcome view model's key string by delegating to ZenithWelcomeViewModelName. It
 * throws if that returns null. get() returns the same value.
 */
package com.calnovo.auth.zenith.presentation.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZenithWelcomeViewModelKey implements Factory<String> {
    public static String getWelcomeViewModelKey() {
        return Preconditions.checkNotNullFromProvides(ZenithWelcomeViewModelName.getWelcomeViewModelName());
    }

    @Override
    public String get() {
        return getWelcomeViewModelKey();
    }
}
