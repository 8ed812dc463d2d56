/*
 * Holds ready-made composable lambdas as fields of nested objects, one object per component, so
 * each piece of UI content is built once and reused rather than recreated on every composition.
 * Most fields render a component with fixed sample data and click handlers that do nothing. Others
 * supply a tab divider or a centred spinner. The snackbar lambda is the only one that takes input:
 * it reads a SnackbarData, builds an optional action button, picks a background colour from a
 * marker in the message and draws the result.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.styles.CalnovoTheme
import com.calnovo.app.issue.entitlements.model.IssueView
import app.story.Story2

object ComposableSingletons {
    object ArticleCardKt {
        /**
         * Renders an ArticleCard from a fixed Story2 with an empty onClick, so tapping it has no
         * effect.
         */
        internal val lambda_1: @Composable () -> Unit = {
            ArticleCard(
                article = Story2(
                    0,
                    "Section",
                    "Title: Lorem ipsum dolor sit amet",
                    "In the argument between people who use the iPad to get work done and people\u2026In the argument between people who use the iPad to get work done and people",
                    "Publication name",
                    "Issue name",
                    "",
                    5,
                    null,
                    null,
                    0,
                    0
                ),
                onClick = {}
            )
        }

        internal val lambda_2: @Composable () -> Unit = {
            ArticleCardShimmer()
        }
    }

    object ClusteredTabRowKt {
        internal val lambda_1: @Composable () -> Unit = {
            TabRowDefaults.Divider()
        }
    }

    object ErrorScreensKt {
        internal val lambda_1: @Composable () -> Unit = {
            NoNetworkConnectionScreen(onTryAgainClick = {})
        }

        /**
         * Wraps the no-network screen from lambda_1 in a Surface, which gives it the theme's
         * surface background and content colour.
         */
        internal val lambda_2: @Composable () -> Unit = {
            Surface(
                content = lambda_1
            )
        }
    }

    object IssueCardKt {
        /**
         * A compact, unselected IssueCard built from fixed IssueView data, with an empty click
         * handler.
         */
        internal val lambda_1: @Composable () -> Unit = {
            IssueCard(
                issue = IssueView(0, 0, "Issue title", "", "Publication title", null, false, null),
                windowSize = WindowSize.Compact,
                onClick = {},
                isSelected = false
            )
        }

        /**
         * Identical to lambda_1, for a second card beside it.
         */
        internal val lambda_2: @Composable () -> Unit = {
            IssueCard(
                issue = IssueView(0, 0, "Issue title", "", "Publication title", null, false, null),
                windowSize = WindowSize.Compact,
                onClick = {},
                isSelected = false
            )
        }
    }

    object LoadingScreensKt {
        /**
         * The Box gets only the plain Modifier, so the spinner is centred within whatever size the
         * parent gives the Box.
         */
        internal val lambda_1: @Composable () -> Unit = {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }

    object SnackbarHostWithWindowSizeKt {
        /**
         * Runs for each snackbar shown and reads that snackbar's message and action label every
         * time it is called.
         */
        internal val lambda_1: @Composable (SnackbarData) -> Unit = { snackbarData ->

            val actionLabel = snackbarData.actionLabel
            val actionComposable: (@Composable () -> Unit)? =
                if (actionLabel != null) {
                    @Composable {
                        val colors = ButtonDefaults.textButtonColors(
                            contentColor = SnackbarDefaults.primaryActionColor)

                        // Tapping calls performAction on the snackbar data, so the code that
                        // called showSnackbar receives ActionPerformed.
                        TextButton(
                            onClick = {
                                snackbarData.performAction()
                            },
                            colors = colors,
                            content = {
                                Text(
                                    text = actionLabel)
                            }
                        )
                    }
                } else {
                    null
                }
            val message = snackbarData.message

            // A "[GREEN]" marker selects the success colour and is stripped from the shown text
            val pair = if (message.startsWith("[GREEN]")) {
                // replace removes every occurrence of the marker, not only the leading one. For
                // example, "[GREEN]Saved" becomes "Saved" shown on successColor.
                message.replace("[GREEN]", "") to CalnovoTheme.colors.successColor
            } else {
                // Messages without the marker keep their text unchanged and use snackbarColor.
                message to CalnovoTheme.colors.snackbarColor
            }
            Snackbar(
                modifier = Modifier.padding(12.dp),
                action = actionComposable,
                backgroundColor = pair.second,
                content = {
                    Text(
                        text = pair.first)
                }
            )
        }
    }
}
