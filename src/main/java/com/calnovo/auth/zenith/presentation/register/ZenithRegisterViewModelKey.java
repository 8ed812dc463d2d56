package com.calnovo.auth.zenith.presentation.register;

import gi.c_2;
import gi.e_2;

public final class ZenithRegisterViewModelKey implements c_2<String> {
    /**
     * Each call rebuilds the key from the name string; nothing is stored here.
     */
    public static String getRegisterViewModelKey() {
        return e_2.e(ZenithRegisterViewModelName.getRegisterViewModelName());
    }
}
