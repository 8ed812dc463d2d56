package com.calnovo.sdk.howtonavigate.presentation.components

import com.calnovo.sdk.R
import l0.l_2
import l0.n_2
import s0.c_2
import t1.f_2

public object HowToNavigateItemRowSingletons {
    @JvmField
    public var lambda1: (l_2, Int) -> Unit = c_2.c(-685627839, false) { composer: l_2, changed: Int ->
        if (changed and 0xb != 2 || !composer.j()) {
            if (n_2.K()) {
                n_2.V(
                    -685627839,
                    changed,
                    -1,
                    "com.calnovo.sdk.howtonavigate.presentation.components.ComposableSingletons\$HowToNavigateItemRowKt.lambda-1.<anonymous> (HowToNavigateItemRow.kt:56)"
                )
            }
            // HowToNavigateItemRow cuts 0x236 (566) down to 6 for each text call: 566 and 14 = 6;
            // 566 shr 3 = 70, and 70 and 14 = 6.
            HowToNavigateItemRow(
                title = "Title",
                subtitle = "Subtitle",
                icon = f_2.d(R.drawable.ic_how_to_nav_bookmarks, composer, 0),
                composer = composer,
                changed = 0x236
            )
            if (n_2.K()) {
                n_2.U()
            }
        } else {
            composer.K()
        }
    } as (l_2, Int) -> Unit
}
