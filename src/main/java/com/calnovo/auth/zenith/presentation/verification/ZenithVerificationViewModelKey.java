package com.calnovo.auth.zenith.presentation.verification;

import gi.c_2;
import gi.e_2;

public final class ZenithVerificationViewModelKey implements c_2<String> {
    /**
     * The key is recomputed from the name string on each call, without caching.
     */
    public static String getVerificationViewModelKey() {
        return e_2.e(ZenithVerificationViewModelName.getVerificationViewModelName());
    }
}
