/*
 * Supplies the PartialFhViewModel key string by delegating to PartialFhViewModelName. It throws if
 * that returns null. get() returns the same value.
 */
package com.calnovo.auth.zenith.presentation.partialform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartialFhViewModelKey implements Factory<String> {
    public static String getPartialFhViewModelKey() {
        return Preconditions.checkNotNullFromProvides(PartialFhViewModelName.getPartialFhViewModelName());
    }

    @Override
    public String get() {
        return getPartialFhViewModelKey();
    }
}
