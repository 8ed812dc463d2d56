package com.calnovo.app.issue.filter.presentation

import androidx.fragment.app.Fragment

/** Base of the filter dialog's menu page; the graph injects nothing into it. */
abstract class BaseFragment : Fragment()
