/*
 * Supplies a source-screen name, as passed to ClauseRenderer.render.
 */
package com.calnovo.auth.domain

interface SourceScreenProvider {
    val sourceScreen: String
}
