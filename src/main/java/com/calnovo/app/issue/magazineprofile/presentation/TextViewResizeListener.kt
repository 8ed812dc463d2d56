/*
 * One-shot layout listener that rewrites the activity's issueDescription from the lines measured
 * on tv. Text reaching maxLine is cut and ends with a more-info link, and shorter text gets a
 * more-button link appended.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import android.view.ViewTreeObserver
import android.widget.TextView
import app.resources.StringIds
import extensions.makeLinkClickable

// Shortens the description to maxLine lines and appends a clickable "more" link.
class TextViewResizeListener(
    private val tv: TextView,
    private val maxLine: Int,
    private val moreInfoText: String,
    private val activity: MagazineProfileActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregisters first, so later layout passes do not run this again.
        tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (tv.lineCount >= maxLine) {
            val lineEndIndex = tv.layout.getLineEnd(maxLine - 1)
            // Leaves the text unchanged when moreInfoText would consume all of the kept text.
            if (lineEndIndex - moreInfoText.length > 0) {
                with(activity.magazineProfileActivity.issueDescription) {
                    this.text =
                        tv.text.subSequence(0, lineEndIndex - moreInfoText.length).toString() + moreInfoText
                    makeLinkClickable(activity.getString(StringIds.more_info_text)) {
                        MoreInfoTextAction(activity).invoke()
                    }
                }
            }
        } else {
            with(activity.magazineProfileActivity.issueDescription) {
                this.text = "${tv.text} ${activity.getString(StringIds.more_button)}"
                makeLinkClickable(activity.getString(StringIds.more_button)) {
                    MoreButtonAction(activity).invoke()
                }
            }
        }
    }
}
