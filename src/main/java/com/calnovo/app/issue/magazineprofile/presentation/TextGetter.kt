/*
 * Function object that returns a TextView's current text unchanged.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import android.widget.TextView

object TextGetter : (TextView) -> CharSequence {
    override fun invoke(textView: TextView): CharSequence = textView.text
}
