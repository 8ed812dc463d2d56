/*
 * Returns the register view model's fully qualified class name as a fixed string.
 */
package com.calnovo.auth.zenith.presentation.register;

public final class ZenithRegisterViewModelName {
    public static String getRegisterViewModelName() {
        return "com.calnovo.auth.zenith.presentation.register.ZenithRegisterViewModel";
    }
}
