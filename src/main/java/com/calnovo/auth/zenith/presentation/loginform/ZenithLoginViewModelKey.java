/*
 * Supplies the login view model's key string by delegating to ZenithLoginViewModelName. It throws
 * if that returns null. get() returns the same value.
 */
package com.calnovo.auth.zenith.presentation.loginform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZenithLoginViewModelKey implements Factory<String> {
    public static String getLoginViewModelKey() {
        return Preconditions.checkNotNullFromProvides(ZenithLoginViewModelName.getLoginViewModelName());
    }

    @Override
    public String get() {
        return getLoginViewModelKey();
    }
}
