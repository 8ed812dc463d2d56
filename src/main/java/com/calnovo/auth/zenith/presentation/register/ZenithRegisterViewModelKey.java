/*
 * Supplies the register view model's key string by delegating to ZenithRegisterViewModelName. It
 * throws if that returns null. get() returns the same value.
 */
package com.calnovo.auth.zenith.presentation.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZenithRegisterViewModelKey implements Factory<String> {
    public static String getRegisterViewModelKey() {
        return Preconditions.checkNotNullFromProvides(ZenithRegisterViewModelName.getRegisterViewModelName());
    }

    @Override
    public String get() {
        return getRegisterViewModelKey();
    }
}
