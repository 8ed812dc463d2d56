package com.calnovo.auth.zenith.presentation.forgotpassword;

import gi.c_2;
import gi.e_2;

public final class ZenithForgotPasswordViewModelKey implements c_2<String> {
    /**
     * The key is rebuilt from the name string on each call, with no caching.
     */
    public static String getForgotPasswordViewModelKey() {
        return e_2.e(ZenithForgotPasswordViewModelName.getForgotPasswordViewModelName());
    }
}
