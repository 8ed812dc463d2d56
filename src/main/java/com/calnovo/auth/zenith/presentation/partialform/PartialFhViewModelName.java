/*
 * Returns the PartialFhViewModel fully qualified class name as a string.
 */
package com.calnovo.auth.zenith.presentation.partialform;

public final class PartialFhViewModelName {
    public static String getPartialFhViewModelName() {
        return "com.calnovo.auth.zenith.presentation.partialform.PartialFhViewModel";
    }
}
