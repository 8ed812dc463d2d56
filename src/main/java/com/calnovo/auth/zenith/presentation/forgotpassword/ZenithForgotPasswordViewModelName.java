/*
 * Returns the forgot-password view model's fully qualified class name as a fixed string.
 */
package com.calnovo.auth.zenith.presentation.forgotpassword;

public final class ZenithForgotPasswordViewModelName {
    public static String getForgotPasswordViewModelName() {
        return "com.calnovo.auth.zenith.presentation.forgotpassword.ZenithForgotPasswordViewModel";
    }
}
