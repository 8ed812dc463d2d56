package com.calnovo.auth.zenith.presentation.loginform;

import gi.c_2;
import gi.e_2;

public final class ZenithLoginViewModelKey implements c_2<String> {
    /**
     * Each call recomputes the key from the name string; no cached value is kept.
     */
    public static String getLoginViewModelKey() {
        return e_2.e(ZenithLoginViewModelName.getLoginViewModelName());
    }
}
