/*
 * Returns the verification view model's fully qualified class name as a fixed string.
 */
package com.calnovo.auth.zenith.presentation.verification;

public final class ZenithVerificationViewModelName {
    public static String getVerificationViewModelName() {
        return "com.calnovo.auth.zenith.presentation.verification.ZenithVerificationViewModel";
    }
}
