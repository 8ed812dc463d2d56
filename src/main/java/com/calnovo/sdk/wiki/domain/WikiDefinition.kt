package com.calnovo.sdk.wiki.domain

/** The encyclopedia's summary of [title]; a null [definition] means it has no entry. */
data class WikiDefinition(val title: String, val definition: String?, val url: String?)
