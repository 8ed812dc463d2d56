/*
 * Six lambdas share one shape: each is built once by c_2.c from a fixed integer key and false,
 * then cast back to (l_2, Int) -> Unit so it can be passed where that function type is expected.
 * On the run path a lambda wraps its body between n_2.V and n_2.U, each guarded by n_2.K(). On the
 * other path it only calls composer.K(). The key given to c_2.c is the same number passed as the
 * first argument of n_2.V, so the two must change together.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.app.storefront.presentation.view.components.HorizontalArticlesShimmer
import l0.l_2
import l0.n_2
import s0.c_2

// Singleton composable lambdas for MagazineProfileActivity; each one skips when nothing changed
// and reports trace events while tracing is on.
@Suppress("LongMethod")
object `ComposableSingletons$MagazineProfileActivityKt` {
    /**
     * The fields are var, so they can be reassigned. All six come from one template and differ
     * only in key, the name string and, for lambda_4, the body.
     */
    internal var lambda_1: (l_2, Int) -> Unit =
        c_2.c(1171549550, false) { composer: l_2, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.j()) {
                if (n_2.K()) {
                    n_2.V(
                        1171549550,
                        changed,
                        -1,
                        "com.calnovo.app.issue.magazineprofile.presentation.ComposableSingletons\$MagazineProfileActivityKt.lambda-1.<anonymous> (MagazineProfileActivity.kt:469)",
                    )
                }
                // n_2.K() is read again here rather than stored, so this check uses its value at
                // the end of the body.
                if (n_2.K()) {
                    n_2.U()
                }
                // Returns from the lambda given to c_2.c only. Without it, composer.K() would also
                // run after the body.
                return@c
            }
            // Reached only when the flags mask to exactly 0b0010 and composer.j() returned true.
            composer.K()
        } as (l_2, Int) -> Unit

    internal var lambda_2: (l_2, Int) -> Unit =
        c_2.c(241756132, false) { composer: l_2, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.j()) {
                if (n_2.K()) {
                    n_2.V(
                        241756132,
                        changed,
                        -1,
                        "com.calnovo.app.issue.magazineprofile.presentation.ComposableSingletons\$MagazineProfileActivityKt.lambda-2.<anonymous> (MagazineProfileActivity.kt:473)",
                    )
                }
                if (n_2.K()) {
                    n_2.U()
                }
                return@c
            }
            composer.K()
        } as (l_2, Int) -> Unit

    internal var lambda_3: (l_2, Int) -> Unit =
        c_2.c(1288894326, false) { composer: l_2, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.j()) {
                if (n_2.K()) {
                    n_2.V(
                        1288894326,
                        changed,
                        -1,
                        "com.calnovo.app.issue.magazineprofile.presentation.ComposableSingletons\$MagazineProfileActivityKt.lambda-3.<anonymous> (MagazineProfileActivity.kt:477)",
                    )
                }
                if (n_2.K()) {
                    n_2.U()
                }
                return@c
            }
            composer.K()
        } as (l_2, Int) -> Unit

    internal var lambda_4: (l_2, Int) -> Unit =
        c_2.c(-1233874296, false) { composer: l_2, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.j()) {
                if (n_2.K()) {
                    n_2.V(
                        -1233874296,
                        changed,
                        -1,
                        "com.calnovo.app.issue.magazineprofile.presentation.ComposableSingletons\$MagazineProfileActivityKt.lambda-4.<anonymous> (MagazineProfileActivity.kt:491)",
                    )
                }
                // lambda_4 is the one lambda whose body calls another composable. It passes along
                // the same composer and the value 0.
                HorizontalArticlesShimmer(composer, 0)
                if (n_2.K()) {
                    n_2.U()
                }
                return@c
            }
            composer.K()
        } as (l_2, Int) -> Unit

    internal var lambda_5: (l_2, Int) -> Unit =
        c_2.c(236994347, false) { composer: l_2, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.j()) {
                // Changed = 2 with composer.j() returning false still takes this path, since
                // either side of the || is enough.
                if (n_2.K()) {
                    n_2.V(
                        236994347,
                        changed,
                        -1,
                        "com.calnovo.app.issue.magazineprofile.presentation.ComposableSingletons\$MagazineProfileActivityKt.lambda-5.<anonymous> (MagazineProfileActivity.kt:1052)",
                    )
                }
                if (n_2.K()) {
                    n_2.U()
                }
                return@c
            }
            composer.K()
        } as (l_2, Int) -> Unit

    internal var lambda_6: (l_2, Int) -> Unit =
        c_2.c(-1131423144, false) { composer: l_2, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.j()) {
                if (n_2.K()) {
                    n_2.V(
                        -1131423144,
                        changed,
                        -1,
                        "com.calnovo.app.issue.magazineprofile.presentation.ComposableSingletons\$MagazineProfileActivityKt.lambda-6.<anonymous> (MagazineProfileActivity.kt:1056)",
                    )
                }
                if (n_2.K()) {
                    n_2.U()
                }
                return@c
            }
            composer.K()
        } as (l_2, Int) -> Unit
}
