/*
 * Supplies the forgot-password view model's key string by delegating to
 * ZenithForgotPasswordViewModelName. It throws if that returns null. get() returns the same value.
 */
package com.calnovo.auth.zenith.presentation.forgotpassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZenithForgotPasswordViewModelKey implements Factory<String> {
    public static String getForgotPasswordViewModelKey() {
        return Preconditions.checkNotNullFromProvides(ZenithForgotPasswordViewModelName.getForgotPasswordViewModelName());
    }

    @Override
    public String get() {
        return getForgotPasswordViewModelKey();
    }
}
