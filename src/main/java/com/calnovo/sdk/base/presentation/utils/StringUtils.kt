package com.calnovo.sdk.base.presentation.utils

import java.security.MessageDigest

object StringUtils {
    /** Lower-case hex MD5 of [text]'s UTF-8 bytes. */
    fun convertToMD5(text: String): String? =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
