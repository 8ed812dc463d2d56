package com.calnovo.sdk.howtonavigate.presentation.components

import androidx.compose.ui.e_2

import com.calnovo.styles.ReaderColors
import com.calnovo.styles.ReaderStyles
import com.calnovo.styles.ReaderTheme
import com.calnovo.styles.contrast
import com.calnovo.styles.dark
import com.calnovo.styles.light
import com.calnovo.styles.sepia

import e1.d_2

import g0.i1_2
import g0.m3_2
import g0.p0_2
import g0.r2_2

import l0.d2_2
import l0.f_2
import l0.j_2
import l0.l_2
import l0.m2_2
import l0.n_2
import l0.p3_2

import o1.x_2

import q1.g_2

import s0.c_2

import u.a_2
import u.g0_2
import u.h_2
import u.j0_2
import u.k_2

import u1.o_2

import w0.b_2

/**
 * Builds one sample row once, as HowToNavigateItemRowSingletons.lambda1, and places it under each
 * of four reader palettes.
 */
public fun HowToNavigateItemPreview(composer: l_2, changed: Int) {
    var composer = composer
    composer = composer.i(-298238336)
    // The body is bypassed only when changed is 0 and j() returns true, so any nonzero changed
    // forces it to run.
    if (changed != 0 || !composer.j()) {
        if (n_2.K()) {
            n_2.V(
                -298238336,
                changed,
                -1,
                "com.calnovo.sdk.howtonavigate.presentation.components.HowToNavigateItemPreview (HowToNavigateItemRow.kt:54)"
            )
        }
        // The same lambda instance goes to all four themed blocks, so each block shows an
        // identical row.
        val content = HowToNavigateItemRowSingletons.lambda1
        composer.z(-483455358)
        val columnMeasurePolicy = h_2.a(a_2.a.f(), b_2.a.k(), composer, 0)
        composer.z(-1323940314)
        val currentCompositeKeyHash = j_2.a(composer, 0)
        val currentCompositionLocalMap = composer.o()
        val uiNode = g_2.p
        val factory = uiNode.a()
        val modifierMaterializeOf = x_2.b(e_2.a_5)
        if (composer.k() !is f_2) {
            j_2.c()
        }
        composer.F()
        // factory is handed to v() only when g() is true; otherwise p() is called with no factory.
        if (composer.g()) {
            composer.v(factory)
        } else {
            composer.p()
        }
        val composer2 = p3_2.a(composer)
        p3_2.b(composer2, columnMeasurePolicy, uiNode.e())
        p3_2.b(composer2, currentCompositionLocalMap, uiNode.g())
        val setCompositeKeyHash = uiNode.b()
        // The hash is written only when g() is true or A() differs from it, so an unchanged hash
        // writes nothing.
        if (composer2.g() || composer2.A() != currentCompositeKeyHash) {
            composer2.r(currentCompositeKeyHash)
            composer2.t(currentCompositeKeyHash, setCompositeKeyHash)
        }
        modifierMaterializeOf.invoke(m2_2.a(m2_2.b(composer)), composer, 0)
        composer.z(2058660585)
        val columnScope = k_2.a
        // The sample row is shown once under each reader palette.
        val readerColors = ReaderColors
        ReaderTheme(
            readerColors.light(composer, 8),
            null,
            null,
            c_2.b(composer, -8920722, true) { contentComposer: l_2, contentChanged: Int ->
                if (contentChanged and 0xb != 2 || !contentComposer.j()) {
                    if (n_2.K()) {
                        n_2.V(
                            -8920722,
                            contentChanged,
                            -1,
                            "com.calnovo.sdk.howtonavigate.presentation.components.HowToNavigateItemPreview.<anonymous>.<anonymous> (HowToNavigateItemRow.kt:60)"
                        )
                    }
                    r2_2.a(null, null, 0L, 0L, null, 0f, content, contentComposer, 1572864, 63)
                    if (n_2.K()) {
                        n_2.U()
                    }
                } else {
                    contentComposer.K()
                }
            } as (l_2, Int) -> Unit,
            composer,
            3072,
            6
        )
        ReaderTheme(
            readerColors.dark(composer, 8),
            null,
            null,
            c_2.b(composer, -1207042971, true) { contentComposer: l_2, contentChanged: Int ->
                if (contentChanged and 0xb != 2 || !contentComposer.j()) {
                    if (n_2.K()) {
                        n_2.V(
                            -1207042971,
                            contentChanged,
                            -1,
                            "com.calnovo.sdk.howtonavigate.presentation.components.HowToNavigateItemPreview.<anonymous>.<anonymous> (HowToNavigateItemRow.kt:63)"
                        )
                    }
                    r2_2.a(null, null, 0L, 0L, null, 0f, content, contentComposer, 1572864, 63)
                    if (n_2.K()) {
                        n_2.U()
                    }
                } else {
                    contentComposer.K()
                }
            } as (l_2, Int) -> Unit,
            composer,
            3072,
            6
        )
        ReaderTheme(
            readerColors.sepia(composer, 8),
            null,
            null,
            c_2.b(composer, -943345946, true) { contentComposer: l_2, contentChanged: Int ->
                if (contentChanged and 0xb != 2 || !contentComposer.j()) {
                    if (n_2.K()) {
                        n_2.V(
                            -943345946,
                            contentChanged,
                            -1,
                            "com.calnovo.sdk.howtonavigate.presentation.components.HowToNavigateItemPreview.<anonymous>.<anonymous> (HowToNavigateItemRow.kt:66)"
                        )
                    }
                    r2_2.a(null, null, 0L, 0L, null, 0f, content, contentComposer, 1572864, 63)
                    if (n_2.K()) {
                        n_2.U()
                    }
                } else {
                    contentComposer.K()
                }
            } as (l_2, Int) -> Unit,
            composer,
            3072,
            6
        )
        ReaderTheme(
            readerColors.contrast(composer, 8),
            null,
            null,
            c_2.b(composer, -679648921, true) { contentComposer: l_2, contentChanged: Int ->
                if (contentChanged and 0xb != 2 || !contentComposer.j()) {
                    if (n_2.K()) {
                        n_2.V(
                            -679648921,
                            contentChanged,
                            -1,
                            "com.calnovo.sdk.howtonavigate.presentation.components.HowToNavigateItemPreview.<anonymous>.<anonymous> (HowToNavigateItemRow.kt:69)"
                        )
                    }
                    r2_2.a(null, null, 0L, 0L, null, 0f, content, contentComposer, 1572864, 63)
                    if (n_2.K()) {
                        n_2.U()
                    }
                } else {
                    contentComposer.K()
                }
            } as (l_2, Int) -> Unit,
            composer,
            3072,
            6
        )
        // The closing calls mirror the openings in reverse. The three z() calls above pair with
        // three Q() calls, and the one F() pairs with one s().
        composer.Q()
        composer.s()
        composer.Q()
        composer.Q()
        if (n_2.K()) {
            n_2.U()
        }
    } else {
        composer.K()
    }
    // The lambda is registered only when l() is non-null. It calls this function again with bit 0
    // of changed set, so 0 becomes 1.
    composer.l()?.a { composer3: l_2, changed3: Int ->
        HowToNavigateItemPreview(composer3, d2_2.a(changed or 1))
    }
}

/**
 * Emits three nested groups. The outer group holds a middle one, which holds the icon call and an
 * inner group with both texts. One more call follows the middle group. Unlike the preview, no
 * branch bypasses the body; changed is only forwarded.
 */
public fun HowToNavigateItemRow(title: String, subtitle: String, icon: d_2, composer: l_2, changed: Int) {
    var composer = composer
    var changed = changed
    // This key, -1135150405, equals the one passed to V below.
    composer = composer.i(-1135150405)
    // V here and U at the end are each gated by their own K() check, so they must stay paired.
    if (n_2.K()) {
        n_2.V(
            -1135150405,
            changed,
            -1,
            "com.calnovo.sdk.howtonavigate.presentation.components.HowToNavigateItemRow (HowToNavigateItemRow.kt:22)"
        )
    }
    // Merges the row's children into one semantics node; the property block is empty.
    val mergedSemantics = o_2.b(e_2.a_5, true) { }
    composer.z(-483455358)
    val horizontalArrangement = a_2.a
    val arrangement = horizontalArrangement.f()
    val alignment = b_2.a
    val alignment2 = alignment.k()
    // noChanges is never reassigned, so every call that passes it passes 0; the invoke calls box
    // it.
    var noChanges = 0
    val columnMeasurePolicy = h_2.a(arrangement, alignment2, composer, noChanges)
    composer.z(-1323940314)
    val currentCompositeKeyHash = j_2.a(composer, noChanges)
    val currentCompositionLocalMap = composer.o()
    val uiNode = g_2.p
    val factory = uiNode.a()
    val modifierMaterializeOf = x_2.b(mergedSemantics)
    if (composer.k() !is f_2) {
        j_2.c()
    }
    composer.F()
    if (composer.g()) {
        composer.v(factory)
    } else {
        composer.p()
    }
    val composer2 = p3_2.a(composer)
    p3_2.b(composer2, columnMeasurePolicy, uiNode.e())
    p3_2.b(composer2, currentCompositionLocalMap, uiNode.g())
    val setCompositeKeyHash = uiNode.b()
    if (composer2.g() || composer2.A() != currentCompositeKeyHash) {
        composer2.r(currentCompositeKeyHash)
        composer2.t(currentCompositeKeyHash, setCompositeKeyHash)
    }
    modifierMaterializeOf.invoke(m2_2.a(m2_2.b(composer)), composer, Integer.valueOf(noChanges))
    composer.z(2058660585)
    val columnScope = k_2.a
    val modifierPadding = androidx.compose.foundation.layout.l_2.j(
        androidx.compose.foundation.layout.o_2.h(e_2.a_5, 0f, 1, null),
        k2.h_2.m(24f),
        k2.h_2.m(16f)
    )
    val start = horizontalArrangement.m(k2.h_2.m(16f))
    composer.z(693286680)
    val columnMeasurePolicy2 = g0_2.a(start, alignment.l(), composer, 6)
    composer.z(-1323940314)
    val currentCompositeKeyHash2 = j_2.a(composer, noChanges)
    val currentCompositionLocalMap2 = composer.o()
    val factory2 = uiNode.a()
    val modifierMaterializeOf2 = x_2.b(modifierPadding)
    if (composer.k() !is f_2) {
        j_2.c()
    }
    composer.F()
    if (composer.g()) {
        composer.v(factory2)
    } else {
        composer.p()
    }
    val composer3 = p3_2.a(composer)
    p3_2.b(composer3, columnMeasurePolicy2, uiNode.e())
    p3_2.b(composer3, currentCompositionLocalMap2, uiNode.g())
    val setCompositeKeyHash2 = uiNode.b()
    if (composer3.g() || composer3.A() != currentCompositeKeyHash2) {
        composer3.r(currentCompositeKeyHash2)
        composer3.t(currentCompositeKeyHash2, setCompositeKeyHash2)
    }
    modifierMaterializeOf2.invoke(m2_2.a(m2_2.b(composer)), composer, Integer.valueOf(noChanges))
    composer.z(2058660585)
    val rowScope = j0_2.a
    i1_2.a(icon, null, null, ReaderStyles.colors(composer, ReaderStyles.stability).iconTint(), composer, 56, 4)
    val spacedBy = horizontalArrangement.m(k2.h_2.m(4f))
    composer.z(-483455358)
    val columnMeasurePolicy3 = h_2.a(spacedBy, alignment.k(), composer, 6)
    composer.z(-1323940314)
    val currentCompositeKeyHash3 = j_2.a(composer, noChanges)
    val currentCompositionLocalMap3 = composer.o()
    val factory3 = uiNode.a()
    val modifierMaterializeOf3 = x_2.b(e_2.a_5)
    if (composer.k() !is f_2) {
        j_2.c()
    }
    composer.F()
    if (composer.g()) {
        composer.v(factory3)
    } else {
        composer.p()
    }
    val composer4 = p3_2.a(composer)
    p3_2.b(composer4, columnMeasurePolicy3, uiNode.e())
    p3_2.b(composer4, currentCompositionLocalMap3, uiNode.g())
    val setCompositeKeyHash3 = uiNode.b()
    if (composer4.g() || composer4.A() != currentCompositeKeyHash3) {
        composer4.r(currentCompositeKeyHash3)
        composer4.t(currentCompositeKeyHash3, setCompositeKeyHash3)
    }
    modifierMaterializeOf3.invoke(m2_2.a(m2_2.b(composer)), composer, Integer.valueOf(noChanges))
    composer.z(2058660585)
    // The title gets bits 1 to 3 of changed (mask 14 = 0b1110). The subtitle gets bits 4 to 6,
    // shifted down by 3.
    m3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ReaderStyles.typography(composer, ReaderStyles.stability).titleStyle(), composer, changed and 14, 0, 65534)
    m3_2.b(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ReaderStyles.typography(composer, ReaderStyles.stability).subtitleStyle(), composer, changed shr 3 and 14, 0, 65534)
    // Closes the inner group and then the middle one, each as Q, s, Q, Q. This mirrors their z, z,
    // F, z openings in reverse.
    composer.Q()
    composer.s()
    composer.Q()
    composer.Q()
    composer.Q()
    composer.s()
    composer.Q()
    composer.Q()
    // This call is emitted after the middle group closes but before the outer one does. That makes
    // it a sibling of the middle group, not of the texts.
    p0_2.a(androidx.compose.foundation.layout.l_2.k(e_2.a_5, k2.h_2.m(12f), 0f, 2, null), 0L, 0f, 0f, composer, 6, 14)
    // Closes the outer group. In total, nine z() calls pair with nine Q() calls, and three F()
    // calls pair with three s() calls.
    composer.Q()
    composer.s()
    composer.Q()
    composer.Q()
    if (n_2.K()) {
        n_2.U()
    }
    // Captures title, subtitle and icon from this call, so a re-invocation reuses them with bit 0
    // of changed set.
    composer.l()?.a { composer5: l_2, changed2: Int ->
        HowToNavigateItemRow(
            title,
            subtitle,
            icon,
            composer5,
            d2_2.a(changed or 1)
        )
    }
}
