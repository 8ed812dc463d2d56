package com.calnovo.app.library.presentation.viewmodel

/** The magazines' tabs, in the order they are shown. */
data class TabsState(val tabs: List<LibraryTab>)
