package com.calnovo.app.issue.latestissues.presentation

/** The host of the read-latest-issue dialog: told when opening the reader failed. */
interface LatestIssuesListener : ReadLatestIssueDialogListener
