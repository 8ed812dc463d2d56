/*
 * Marks the read-latest-issue dialog's host; it adds nothing to BaseView.
 */
package com.calnovo.app.issue.latestissues.presentation

import com.calnovo.app.base.presentation.view.BaseView

interface ReadLatestIssueDialogListener : BaseView
