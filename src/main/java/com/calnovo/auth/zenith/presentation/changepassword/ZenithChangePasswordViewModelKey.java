/*
 * Supplies the change-password view model's key string by delegating to
 * ZenithChangePasswordViewModelName. It throws if that returns null. get() returns the same value.
 */
package com.calnovo.auth.zenith.presentation.changepassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZenithChangePasswordViewModelKey implements Factory<String> {
    public static String getChangePasswordViewModelKey() {
        return Preconditions.checkNotNullFromProvides(ZenithChangePasswordViewModelName.getChangePasswordViewModelName());
    }

    @Override
    public String get() {
        return getChangePasswordViewModelKey();
    }
}
