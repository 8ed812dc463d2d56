package com.calnovo.app.profile.support.presentation

import android.net.Uri
import javax.inject.Inject

/** Writes the device details of a help request into a contact page's query or an e-mail's text. */
class DeviceMetadataMapper @Inject constructor() {

    /** "key=value&key=value", values encoded. */
    fun mapDeviceMetadataToQueryParams(metadata: Map<String, String>): String =
        metadata.entries.joinToString("&") { (key, value) -> "$key=${Uri.encode(value)}" }

    /** One "key: value" line each, below two empty lines for the user's message. */
    fun mapDeviceMetadataToEmailContent(metadata: Map<String, String>): String =
        "\n\n" + metadata.entries.joinToString("\n") { (key, value) -> "$key: $value" }
}
