package com.calnovo.auth.zenith.presentation.partialform;

import gi.c_2;
import gi.e_2;

public final class PartialFhViewModelKey implements c_2<String> {
    /**
     * The key is recomputed from the name string on every call and never cached.
     */
    public static String getPartialFhViewModelKey() {
        return e_2.e(PartialFhViewModelName.getPartialFhViewModelName());
    }
}
