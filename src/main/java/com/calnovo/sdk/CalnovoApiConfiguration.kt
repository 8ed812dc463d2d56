package com.calnovo.sdk

/**
 * The identity service settings the reader talks to, from the app's resources.
 */
data class CalnovoApiConfiguration(
    val clientId: String,
    val clientSecret: String,
    val cydenexId: Int,
    val applicationId: Int,
    val projectId: Int,
    val host: String
)
