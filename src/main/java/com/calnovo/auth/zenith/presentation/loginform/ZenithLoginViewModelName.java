/*
 * Returns the login view model's fully qualified class name as a string.
 */
package com.calnovo.auth.zenith.presentation.loginform;

public final class ZenithLoginViewModelName {
    public static String getLoginViewModelName() {
        return "com.calnovo.auth.zenith.presentation.loginform.ZenithLoginViewModel";
    }
}
