/*
 * Supplies the verification view model's key string by delegating to
 * ZenithVerificationViewModelName. It throws if that returns null. get() returns the same value.
 */
package com.calnovo.auth.zenith.presentation.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZenithVerificationViewModelKey implements Factory<String> {
    public static String getVerificationViewModelKey() {
        return Preconditions.checkNotNullFromProvides(ZenithVerificationViewModelName.getVerificationViewModelName());
    }

    @Override
    public String get() {
        return getVerificationViewModelKey();
    }
}
