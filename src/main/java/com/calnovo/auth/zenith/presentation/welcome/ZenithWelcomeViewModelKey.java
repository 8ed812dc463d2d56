package com.calnovo.auth.zenith.presentation.welcome;

import gi.c_2;
import gi.e_2;

public final class ZenithWelcomeViewModelKey implements c_2<String> {
    /**
     * Every call recomputes the key from the name string; the class holds no state.
     */
    public static String getWelcomeViewModelKey() {
        return e_2.e(ZenithWelcomeViewModelName.getWelcomeViewModelName());
    }
}
