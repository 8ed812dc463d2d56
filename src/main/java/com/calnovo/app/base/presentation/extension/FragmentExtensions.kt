/*
 * Wraps FragmentManager transactions in null and attachment checks, so callers can pass a possibly
 * null fragment or a tag. Each helper begins and commits its own transaction. The Boolean results
 * report whether a transaction was committed.
 */
package com.calnovo.app.base.presentation.extension

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import timber.log.Timber

fun FragmentManager.add(
    containerViewId: Int,
    fragment: Fragment?,
    tag: String,
    visible: Boolean = true
): Boolean {
    // A null fragment skips the transaction and returns false.
    if (fragment != null) {
        if (!fragment.isAdded) {
            // Adding and hiding in one transaction keeps the fragment from appearing before it is
            // hidden.
            if (!visible) {
                beginTransaction().add(containerViewId, fragment, tag)
                    .hide(fragment)
                    .commit()
            } else {
                beginTransaction().add(containerViewId, fragment, tag).commit()
            }

            return true
        } else {
            // An already added fragment is logged, not added again, and the call returns false.
            Timber.w("Fragment already added")
        }
    }

    return false
}

fun FragmentManager.hide(tag: String): Boolean {
    val fragment = findFragmentByTag(tag)
    if (fragment != null) {
        beginTransaction().hide(fragment).commit()
        return true
    }
    return false
}

fun FragmentManager.putFragmentSafe(outState: Bundle, key: String, fragment: Fragment?) {
    // putFragment needs an attached fragment; otherwise nothing is written to outState.
    if (fragment != null && fragment.isAdded) {
        this.putFragment(outState, key, fragment)
    }
}

fun FragmentManager.remove(fragment: Fragment?): Boolean {
    if (fragment != null && fragment.isAdded) {
        beginTransaction().remove(fragment).commit()
        return true
    }

    return false
}

fun FragmentManager.replace(
    containerViewId: Int,
    fragment: Fragment?,
    backStackTag: String? = null,
    stateSafe: Boolean = false
) {
    if (fragment != null) {
        beginTransaction().apply {
            replace(containerViewId, fragment)

            // Without a tag the replace is not on the back stack, so Back does not undo it.
            if (backStackTag != null) {
                addToBackStack(backStackTag)
            }

            // With the default false, commitAllowingStateLoss does not throw after state is saved,
            // but the change may be lost on restore.
            if (stateSafe) {
                commit()
            } else {
                commitAllowingStateLoss()
            }
        }
    }
}

fun FragmentManager.show(fragment: Fragment?): Boolean {
    // A fragment that is already visible is skipped, and the call returns false.
    if (fragment != null && !fragment.isVisible) {
        beginTransaction().show(fragment).commit()
        return true
    }

    return false
}

fun FragmentManager.remove(tag: String): Boolean {
    val fragment = findFragmentByTag(tag)
    if (fragment != null && fragment.isAdded) {
        beginTransaction().remove(fragment).commit()
        return true
    }

    return false
}
