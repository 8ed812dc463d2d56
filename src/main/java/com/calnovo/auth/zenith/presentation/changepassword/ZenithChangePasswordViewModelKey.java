package com.calnovo.auth.zenith.presentation.changepassword;

import gi.c_2;
import gi.e_2;

public final class ZenithChangePasswordViewModelKey implements c_2<String> {
    /**
     * The key is recomputed from the name string on every call; nothing is cached.
     */
    public static String getChangePasswordViewModelKey() {
        return e_2.e(ZenithChangePasswordViewModelName.getChangePasswordViewModelName());
    }
}
