/*
 * Returns the change-password view model's fully qualified class name as a fixed string.
 */
package com.calnovo.auth.zenith.presentation.changepassword;

public final class ZenithChangePasswordViewModelName {
    public static String getChangePasswordViewModelName() {
        return "com.calnovo.auth.zenith.presentation.changepassword.ZenithChangePasswordViewModel";
    }
}
