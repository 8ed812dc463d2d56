/*
 * Returns the welcome view model's fully qualified class name as a string.
 */
package com.calnovo.auth.zenith.presentation.welcome;

public final class ZenithWelcomeViewModelName {
    public static String getWelcomeViewModelName() {
        return "com.calnovo.auth.zenith.presentation.welcome.ZenithWelcomeViewModel";
    }
}
