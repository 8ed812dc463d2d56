/*
 * Draws the library's tutorial balloons in the reveal overlay. For the issue-card actions key, it
 * reads the bounds of the revealed button and moves the balloon to just below it.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import app.resources.StringIds
import com.calnovo.app.base.presentation.tutorial.InteractiveTutorialBalloon
import com.calnovo.app.base.presentation.util.WindowSize
import com.svenjacobs.reveal.RevealOverlayScope

/** The library's tutorial targets. */
enum class LibraryTutorialKeys {
    IssueCardActions,
}

/** The balloon shown under the revealed element of [key]. */
@Composable
fun LibraryTutorials(
    scope: RevealOverlayScope,
    windowSize: WindowSize,
    key: Any,
    onClose: () -> Unit,
) {
    // Keys that match no branch draw nothing.
    when (key) {
        LibraryTutorialKeys.IssueCardActions -> {
            val bounds = scope.revealableBounds
            // The bounds come in pixels and the offset needs dp: at density 2, a left of 200 and a
            // bottom of 600 give 100dp and 300dp. Compact windows pin the balloon to the left
            // edge.
            val offset = with(LocalDensity.current) {
                androidx.compose.ui.unit.DpOffset(
                    if (windowSize.isCompact) 0f.toDp() else bounds.left.toDp(),
                    bounds.bottom.toDp(),
                )
            }
            InteractiveTutorialBalloon(
                textTitle = stringResource(StringIds.tutorial_title_library_issue_card_actions),
                textDescription = stringResource(StringIds.tutorial_text_library_issue_card_actions),
                modifier = Modifier.offset(offset.x, offset.y),
                onClose = onClose,
            )
        }
    }
}
